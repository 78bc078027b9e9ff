/*
 * Maps a binary field of any width onto a double from 0 to 100 and back, scaling the raw integer
 * by the largest value its byte count can hold.
 */
package de.obvitix.lookup2.parsers.afp.datatypes;

import de.obvitix.lookup2.parsers.api.L2Context;
import de.obvitix.lookup2.parsers.api.rich.L2RichDataType;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.impl.rich.values.DoubleValue;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueHelper;
import de.obvitix.lookup2.plugins.api.L2Exception;

import java.nio.ByteBuffer;

public class BinaryCIELabLum implements L2RichDataType<DoubleValue>
{
	public static final BinaryCIELabLum INSTANCE = new BinaryCIELabLum();

	@Override
	public DoubleValue toValue(final ByteBuffer buffer, final L2Context context) throws L2Exception
	{
		final byte[] array = new byte[buffer.limit()];
		buffer.get(array);

		// With two bytes the divisor is 65535, so raw 65535 gives 100 and raw 32768 gives about
		// 50.0008.
		return new DoubleValue(ValueHelper.bytesToLong(array, false) / (Math.pow(2, 8 * array.length) - 1) * 100);
	}

	public ByteBuffer toBuffer(final L2RichValue<?> value, final L2Context context, final int length)
	{
		// Reverses the scaling for the requested length and rounds half up; with length 1, 50.0
		// becomes round(127.5) = 128.
		return ByteBuffer.wrap(ValueHelper.longToBytes(Math.round(value.asDouble() * (Math.pow(2, 8 * length) - 1) / 100)));
	}

	@Override
	public DoubleValue emptyValue() { return new DoubleValue(0d);	}

}
