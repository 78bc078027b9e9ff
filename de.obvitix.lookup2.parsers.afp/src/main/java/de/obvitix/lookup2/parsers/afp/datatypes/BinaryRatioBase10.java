/*
 * Stores a decimal ratio as an integer whose digits read as d.ddd. toValue puts the decimal point
 * after the first digit of the raw number. toBuffer counts the digits the value prints with,
 * scales it up by that count and rounds it to an integer of the requested length.
 */
package de.obvitix.lookup2.parsers.afp.datatypes;

import de.obvitix.lookup2.parsers.api.L2Context;
import de.obvitix.lookup2.parsers.api.rich.L2RichDataType;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.impl.rich.values.DoubleValue;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueHelper;
import de.obvitix.lookup2.plugins.api.L2Exception;

import java.nio.ByteBuffer;
import java.text.NumberFormat;
import java.util.Locale;

public class BinaryRatioBase10 implements L2RichDataType<DoubleValue>
{
	public static final BinaryRatioBase10 INSTANCE = new BinaryRatioBase10();

	@Override
	public DoubleValue toValue(final ByteBuffer buffer, final L2Context context) throws L2Exception
	{
		final byte[] array = new byte[buffer.limit()];
		buffer.get(array);

		final long longValue = ValueHelper.bytesToLong(array, false);
		final int longCharCnt = Long.toString(longValue).length();
		// Raw 125 has three digits and is divided by 10^2, giving 1.25; a single digit such as 5
		// stays 5.0.
		final double doubleValue = longValue / Math.pow(10, longCharCnt - 1);
		return new DoubleValue(doubleValue);
	}

	public ByteBuffer toBuffer(final L2RichValue<?> value, final L2Context context, final int length)
	{
		final double doubleValue = value.asDouble();
		// Locale.ROOT fixes '.' as the separator searched for below; the number format keeps at
		// most three fraction digits by default, which bounds the scale.
		final String doubleString = NumberFormat.getNumberInstance(Locale.ROOT).format(doubleValue);

		int dotPos = doubleString.indexOf('.');

		// With no dot, the digit count of the truncated value is used, so 5.0 (formatted "5") is
		// stored as 5.
		int longCharCount = Integer.toString((int) doubleValue).length();

		if (dotPos > -1)
		{
			// A whole part above 0 counts the digits before the dot, otherwise one digit counts;
			// 1.25 gives dotPos 1 plus two decimals = 3, so round(1.25*10^2) = 125 is stored.
			longCharCount = (int) doubleValue > 0 ? dotPos : 1;

			final String decimals = doubleString.substring(dotPos + 1);
			longCharCount += (decimals.length() > 0 && !decimals.equals("0")) ? decimals.length() : 0;
		}

		final long longValue = Math.round(doubleValue * Math.pow(10, longCharCount - 1));

		return ByteBuffer.wrap(ValueHelper.longToBytes(longValue, length));
	}

	@Override
	public DoubleValue emptyValue() { return new DoubleValue(0d);	}

}
