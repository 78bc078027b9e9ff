package de.obvitix.lookup2.parsers.impl.rich.values;

import de.obvitix.lookup2.parsers.api.rich.L2RichValue;

import java.nio.ByteBuffer;
import java.time.OffsetDateTime;
import java.time.ZonedDateTime;

/**
 * Creates the rich value that fits a plain Java value: whole numbers give a {@link LongValue},
 * byte arrays a {@link ByteArrayValue}, text a {@link StringValue}, booleans a
 * {@link BooleanValue}.
 */
public final class ValueFactory {

	/**
	 * Only the static factory methods are used; no instance is ever created.
	 */
	private ValueFactory() {
	}

	/**
	 * All whole-number widths share LongValue, so an int and a long of equal value give equal
	 * kinds.
	 */
	public static LongValue createValue(final int value) {
		return new LongValue((long) value);
	}

	public static LongValue createValue(final long value) {
		return new LongValue(value);
	}

	/**
	 * Unboxing a null Integer throws NullPointerException.
	 */
	public static LongValue createValue(final Integer value) {
		return new LongValue(value.longValue());
	}

	public static LongValue createValue(final Long value) {
		return new LongValue(value);
	}

	public static ByteArrayValue createValue(final byte[] value) {
		return new ByteArrayValue(value);
	}

	public static StringValue createValue(final String value) {
		return new StringValue(value);
	}

	public static BooleanValue createValue(final Boolean value) {
		return new BooleanValue(value);
	}

	/**
	 * Picks the value class from the runtime class of the value; a rich value is returned as is,
	 * null (an absent context variable, see VariableEx) as null, which no check value equals.
	 *
	 * @throws IllegalArgumentException for a class without a rich value
	 */
	public static L2RichValue<?> createValue(final Object value) {
		// Case order matters: a rich value passed in is returned unchanged before any unwrapping
		// is tried.
		return switch (value) {
			case L2RichValue<?> richValue -> richValue;
			case Long l -> new LongValue(l);
			case Integer i -> new LongValue(i.longValue());
			case Short s -> new LongValue(s.longValue());
			case Byte b -> new LongValue(b.longValue());
			case Double d -> new DoubleValue(d);
			case Float f -> new DoubleValue(f.doubleValue());
			case Boolean b -> new BooleanValue(b);
			case byte[] bytes -> new ByteArrayValue(bytes);
			case ByteBuffer buffer -> new ByteBufferValue(buffer);
			case String s -> new StringValue(s);
			case OffsetDateTime dateTime -> new DateTimeValue(dateTime);
			// Keeps the instant and its current offset; the zone rules are dropped.
			case ZonedDateTime dateTime -> new DateTimeValue(dateTime.toOffsetDateTime());
			// Without this case, a pattern switch on null would throw NullPointerException.
			case null -> null;
			default -> throw new IllegalArgumentException("No rich value for " + value);
		};
	}
}
