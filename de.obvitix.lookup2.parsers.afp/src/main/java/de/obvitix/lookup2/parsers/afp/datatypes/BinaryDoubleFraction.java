/*
 * Reads and writes a fixed-point number made of a whole part followed by a fraction part, each a
 * byte count fixed per instance. toValue reads the whole part with bytesToLong's flag true and the
 * fraction with flag false, then divides the fraction by 256 to the power of its byte count. The
 * constants set one fraction byte after one, two or three whole bytes. toBuffer ignores its length
 * argument and writes integerBytes + decimalBytes bytes.
 */
package de.obvitix.lookup2.parsers.afp.datatypes;

import de.obvitix.lookup2.parsers.api.L2Context;
import de.obvitix.lookup2.parsers.api.rich.L2RichDataType;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.impl.rich.values.DoubleValue;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueHelper;
import de.obvitix.lookup2.plugins.api.L2Exception;

import java.nio.ByteBuffer;

public class BinaryDoubleFraction implements L2RichDataType<DoubleValue>
{
	public static final BinaryDoubleFraction INT_1_DEC_1 = new BinaryDoubleFraction(1, 1);
	public static final BinaryDoubleFraction INT_2_DEC_1 = new BinaryDoubleFraction(2, 1);
	public static final BinaryDoubleFraction INT_3_DEC_1 = new BinaryDoubleFraction(3, 1);

	/**
	 * Byte count of the whole part, which toValue consumes before the fraction.
	 */
	private final int integerBytes;
	private final int decimalBytes;

	public BinaryDoubleFraction(final int integerBytes, final int decimalBytes)
	{
		this.integerBytes = integerBytes;
		this.decimalBytes = decimalBytes;
	}

	@Override
	public DoubleValue toValue(final ByteBuffer buffer, final L2Context context) throws L2Exception
	{
		final byte[] integersArray = new byte[integerBytes];
		buffer.get(integersArray);
		final byte[] decimalsArray = new byte[decimalBytes];
		buffer.get(decimalsArray);

		final double integers = ValueHelper.bytesToLong(integersArray, true);
		final double decimals = ValueHelper.bytesToLong(decimalsArray, false);

		// With one whole and one fraction byte, bytes 0x03 0x40 give 3 + 64/256 = 3.25.
		return new DoubleValue(integers + decimals / Math.pow(256, decimalBytes));
	}

	public ByteBuffer toBuffer(final L2RichValue<?> value, final L2Context context, final int length)
	{
		final double doubleValue = value.asDouble();
		// Floor rounds toward negative infinity, so the remaining fraction is never negative.
		final long integers = (long) Math.floor(doubleValue);
		// Example with one fraction byte: -1.25 floors to -2, leaving 0.75, so the fraction is
		// round(0.75*256) = 192.
		final long decimals = Math.round((doubleValue - integers) * Math.pow(256, decimalBytes));

		final byte[] integersArray = ValueHelper.longToBytes(integers, integerBytes);
		final byte[] decimalsArray = ValueHelper.longToBytes(decimals, decimalBytes);
		// The parts are joined in the order toValue reads them, whole part first.
		final byte[] array = new byte[integerBytes + decimalBytes];
		System.arraycopy(integersArray, 0, array, 0, integerBytes);
		System.arraycopy(decimalsArray, 0, array, integerBytes, decimalBytes);

		return ByteBuffer.wrap(array);
	}

	@Override
	public DoubleValue emptyValue() { return new DoubleValue(0d);	}

}
