package de.obvitix.lookup2.parsers.impl.structure.rich.datatypes;

import de.obvitix.lookup2.parsers.api.structure.L2Context;
import de.obvitix.lookup2.parsers.api.structure.L2RichDataType;
import de.obvitix.lookup2.parsers.api.structure.L2RichValue;
import de.obvitix.lookup2.parsers.impl.Messages;
import de.obvitix.lookup2.parsers.impl.structure.rich.values.DateTimeValue;
import de.obvitix.lookup2.plugins.api.L2Exception;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZonedDateTime;

/**
 * A {@link StringLocalDateTime} represents "any" {@link String} that
 * represents a date and time. Since it is carrying no timezone or offset 
 * information, it gets interpreted in the local timezone. 
 * For example from the JVM:
 * i)   Timezone from the machining where QC-Runs
 * ii)  Timezone from CLI start "TZ"
 * iii) Timezone of the "user" if available
 * 
 * Some producers use this even though any timezone adjustment happened. 
 * 
 *
 */
public class StringLocalDateTime implements L2RichDataType<DateTimeValue> {

	/**
	 * Kept as given; nothing in this class reads it for parsing or formatting.
	 */
	private final LocalDateTime dateTime;
	private Charset encoding;

	/**
	 * Sample: 2016-10-09T12:13
	 * HH:mm:ss.SSS: 2016-10-09T23:27:17.889
	 */
	public StringLocalDateTime(LocalDateTime dateTime) {
		this.dateTime = dateTime;
	}

	public StringLocalDateTime(LocalDateTime dateTime, Charset encoding) {
		this.dateTime = dateTime;
		this.encoding = encoding;
	}

	/**
	 * Always returns null; no date text is parsed.
	 */
	@Override
	public DateTimeValue toValue(ByteBuffer buffer, L2Context context) {
		return null;
	}

	/**
	 * Accepts a LocalDateTime or a ZonedDateTime (taken as its local date-time) and returns it
	 * as encoded text.
	 */
	public ByteBuffer toBuffer(L2RichValue<?> value, L2Context context, int length) throws L2Exception {
		Object nativeValue = value.getNativeValue();
		LocalDateTime local;
		if(nativeValue instanceof LocalDateTime) {
			local = (LocalDateTime) nativeValue;
		} else if(nativeValue instanceof ZonedDateTime) {
			local = ((ZonedDateTime) nativeValue).toLocalDateTime();
		} else {
			throw new L2Exception(Messages.getString("VALUE_OF_UNEXPECTED_FORMAT"));
		}
		
		Charset charset = encoding != null ? encoding : Charset.defaultCharset();
		return charset.encode(local.toString());
	}

	public LocalDateTime getDateTime() {
		return dateTime;
	}

	@Override
	public DateTimeValue emptyValue() {
		// The empty value is the current moment, so two calls give different values and results
		// depend on when they run.
		return new DateTimeValue(OffsetDateTime.now());
	}

	public Charset getEncoding() {
		return encoding;
	}

	public void setEncoding(Charset encoding) {
		this.encoding = encoding;
	}
}
