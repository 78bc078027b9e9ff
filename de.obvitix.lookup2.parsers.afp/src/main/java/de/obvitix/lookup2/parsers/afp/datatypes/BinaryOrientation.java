/*
 * Converts a two-byte orientation into degrees plus a minutes fraction and back. In both
 * directions the value -1 stands for the all-ones byte pair.
 */
package de.obvitix.lookup2.parsers.afp.datatypes;

import de.obvitix.lookup2.parsers.api.L2Context;
import de.obvitix.lookup2.parsers.api.rich.L2RichDataType;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.impl.rich.values.DoubleValue;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueHelper;
import de.obvitix.lookup2.plugins.api.L2Exception;

import java.nio.ByteBuffer;

public class BinaryOrientation implements L2RichDataType<DoubleValue>
{
	public static final BinaryOrientation INSTANCE = new BinaryOrientation();

	@Override
	public DoubleValue toValue(final ByteBuffer buffer, final L2Context context) throws L2Exception
	{
		// Two bytes are consumed whatever the buffer's limit.
		final byte[] array = new byte[2];
		buffer.get(array);

		// Both bytes -1 means every bit is set; this maps to -1, which no decoded angle can reach,
		// since the masked degrees and minutes are never negative.
		if (array[0] == -1 && array[1] == -1)
		{
			return new DoubleValue(-1d);
		}
		else
		{
			// degrees in bits 7-15, minutes in bits 1-6
			final long raw = ValueHelper.bytesToLong(array, false);
			// Raw 0x2D3C = 11580 gives degrees 11580 >>> 7 = 90 and minutes (0x3C & 126) >>> 1 =
			// 30, so 90.5; bit 0 is ignored.
			final double degrees = (raw & 65408) >>> 7;
			final double minutes = (raw & 126) >>> 1;
			return new DoubleValue(degrees + minutes / 60);
		}
	}

	public ByteBuffer toBuffer(final L2RichValue<?> value, final L2Context context, final int length)
	{
		// Every negative value, not only -1, is written as the two all-ones bytes.
		if (value.asDouble() < 0)
		{
			return ByteBuffer.wrap(new byte[]{-1, -1});
		}
		else
		{
			final long degrees = (long) value.asDouble();
			// Minutes are truncated: 90.51 gives 30 minutes and raw (90 << 7) + (30 << 1) = 11580,
			// matching the toValue example.
			final long minutes = (long) ((value.asDouble() - degrees) * 60);

			final long raw = (degrees << 7) + (minutes << 1);

			return ByteBuffer.wrap(ValueHelper.longToBytes(raw, 2));
		}
	}

	@Override
	public DoubleValue emptyValue() { return new DoubleValue(0d);	}

}
