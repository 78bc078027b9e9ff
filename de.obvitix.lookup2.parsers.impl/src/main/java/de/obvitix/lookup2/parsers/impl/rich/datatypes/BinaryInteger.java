/*
 * Converts binary integers between byte buffers and LongValue, and parses text into LongValue.
 * UBIN reads bytes unsigned and SBIN reads them signed. Text parsing first tries a NumberFormat
 * that must consume the whole string. If it does not, parsing falls back to Long.parseLong, and a
 * failure there is wrapped in L2Exception.
 */
package de.obvitix.lookup2.parsers.impl.rich.datatypes;

import de.obvitix.lookup2.parsers.api.L2Context;
import de.obvitix.lookup2.parsers.api.rich.L2RichDataType;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.impl.Messages;
import de.obvitix.lookup2.parsers.impl.rich.values.LongValue;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueHelper;
import de.obvitix.lookup2.plugins.api.L2Exception;

import java.nio.ByteBuffer;
import java.text.NumberFormat;
import java.text.ParsePosition;

public class BinaryInteger implements L2RichDataType<LongValue> {

	public static final BinaryInteger UBIN		= new BinaryInteger(false);
	public static final BinaryInteger SBIN		= new BinaryInteger(true);

	public static final String MESSAGES_DESCRIPTION_BINARY_INTEGER = "MESSAGES_DESCRIPTION_BINARY_INTEGER";

	/**
	 * Boxed, so it can be null; toValue then reads the bytes as unsigned.
	 */
	private final Boolean signed;

	public BinaryInteger(final Boolean signed) {
		super();
		this.signed = signed;
	}

	@Override
	public LongValue toValue(final ByteBuffer bufferContent, final L2Context context) {
		// Sized by limit, so the buffer must be at position zero for get to succeed.
		final byte[] buffer = new byte[bufferContent.limit()];
		bufferContent.get(buffer);

		return new LongValue(ValueHelper.bytesToLong(buffer, (signed != null ? signed : false)));
	}

	@Override
	public ByteBuffer toBuffer(final L2RichValue<?> value, final L2Context context, final int targetBufferSize) {
		// Uses the one-argument longToBytes, so the output length is chosen by that helper rather
		// than by targetBufferSize.
		return ByteBuffer.wrap(ValueHelper.longToBytes(value.asLong()));
	}

	public Boolean getSigned() {
		return signed;
	}

	@Override
	public LongValue emptyValue() {
		return new LongValue(0L);
	}

	@Override
	public LongValue toValue(final NumberFormat format, String value, final L2Context context) throws L2Exception {
		// A NumberFormat with the default empty positive prefix fails on a leading '+', so "+42"
		// becomes "42" first. The isEmpty check keeps charAt from throwing on "".
		if(!value.isEmpty() && (value.charAt(0) == '+'))
			value = value.substring(1);

		// Without a caller format, the default-locale integer format is used, so grouping such as
		// "1,234" may parse as 1234 depending on the locale.
		final NumberFormat fmt = (format != null ? format : NumberFormat.getIntegerInstance());
		final ParsePosition pp = new ParsePosition(0);
		final Number n = fmt.parse(value, pp);

		// The parse is accepted only if it consumed every character. "12abc" stops at index 2 of 5
		// and "1.5" stops at the dot, so both fall back to parseLong, which throws. For "", the
		// error index is 0, and parseLong("") fails, giving L2Exception.
		if((pp.getIndex() == value.length()) && (pp.getErrorIndex() == -1))
			return new LongValue(n.longValue());
		else
			try {
				return new LongValue(Long.parseLong(value));
			}
			catch(final NumberFormatException e) {
				throw new L2Exception(e);
			}
	}

	@Override
	public String getDescription() {
		// The text comes from the Messages bundle under the key constant above.
		return Messages.getString(MESSAGES_DESCRIPTION_BINARY_INTEGER);
	}

}
