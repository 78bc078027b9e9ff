/*
 * Maps a binary field of any width onto a double from -128 up to 127 and back: the raw integer is
 * divided by the largest value its byte count can hold, stretched to 255 and shifted down by 128.
 */
package de.obvitix.lookup2.parsers.afp.datatypes;

import de.obvitix.lookup2.parsers.api.L2Context;
import de.obvitix.lookup2.parsers.api.rich.L2RichDataType;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.impl.rich.values.DoubleValue;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueHelper;
import de.obvitix.lookup2.plugins.api.L2Exception;

import java.nio.ByteBuffer;

public class BinaryCIELabAB implements L2RichDataType<DoubleValue>
{
	public static final BinaryCIELabAB INSTANCE = new BinaryCIELabAB();

	@Override
	public DoubleValue toValue(final ByteBuffer buffer, final L2Context context) throws L2Exception
	{
		// The array is sized by the buffer's limit, so the buffer must be at position 0 and hold
		// only this field.
		final byte[] array = new byte[buffer.limit()];
		buffer.get(array);

		// With one byte, raw 128 gives 128/255*255 - 128 = 0, raw 0 gives -128 and raw 255 gives
		// 127.
		return new DoubleValue(ValueHelper.bytesToLong(array, false) / (Math.pow(2, 8 * array.length) - 1) * 255 - 128);
	}

	public ByteBuffer toBuffer(final L2RichValue<?> value, final L2Context context, final int length)
	{
		// Reverses toValue by adding 128 and scaling back over 255, then rounding; with length 1,
		// 0.0 becomes round(128*255/255) = 128.
		return ByteBuffer.wrap(ValueHelper.longToBytes(Math.round((value.asDouble() + 128) * (Math.pow(2, 8 * length) - 1) / 255)));
	}

	@Override
	public DoubleValue emptyValue() { return new DoubleValue(0d);	}

}
