/*
 * Converts an angle stored as a fixed-point number with 16 fraction bits (raw divided by 65536)
 * into degrees folded into the range 0 up to but not including 360, and writes it back.
 */
package de.obvitix.lookup2.parsers.afp.datatypes;

import de.obvitix.lookup2.parsers.api.L2Context;
import de.obvitix.lookup2.parsers.api.rich.L2RichDataType;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.impl.rich.values.DoubleValue;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueHelper;
import de.obvitix.lookup2.plugins.api.L2Exception;

import java.nio.ByteBuffer;

public class BinaryDoubleAngle implements L2RichDataType<DoubleValue>
{
	public static final BinaryDoubleAngle INSTANCE = new BinaryDoubleAngle();

	@Override
	public DoubleValue toValue(final ByteBuffer buffer, final L2Context context) throws L2Exception
	{
		final byte[] array = new byte[buffer.limit()];
		buffer.get(array);

		// The first % 360 keeps the sign of a negative raw value, so 360 is added and % 360 taken
		// again: -90 gives (-90 + 360) % 360 = 270.
		return new DoubleValue((ValueHelper.bytesToLong(array, true) / 65536d % 360 + 360) % 360);
	}

	public ByteBuffer toBuffer(final L2RichValue<?> value, final L2Context context, final int length)
	{
		// Scales by 65536 and truncates toward zero into exactly length bytes; 270.5 is stored as
		// raw 17727488.
		return ByteBuffer.wrap(ValueHelper.longToBytes((long) (value.asDouble() * 65536), length));
	}

	@Override
	public DoubleValue emptyValue() { return new DoubleValue(0d);	}

}
