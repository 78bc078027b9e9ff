/*
 * Data type for binary floating-point values, with DoubleValue as its value; it holds no state, so
 * the one shared INSTANCE serves every use.
 */
package de.obvitix.lookup2.parsers.impl.rich.datatypes;

import de.obvitix.lookup2.parsers.api.L2Context;
import de.obvitix.lookup2.parsers.api.rich.L2RichDataType;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.impl.rich.values.DoubleValue;

import java.nio.ByteBuffer;

public class BinaryFloating implements L2RichDataType<DoubleValue> {

	public static final BinaryFloating INSTANCE = new BinaryFloating();

	@Override
	public DoubleValue toValue(final ByteBuffer bufferContent, final L2Context context) {
		return null;
	}

	@Override
	public ByteBuffer toBuffer(final L2RichValue<?> value, final L2Context context, final int targetBufferSize) {
		return null;
	}

	@Override
	public DoubleValue emptyValue() {
		// An absent value is 0.0.
		return new DoubleValue(0d);
	}

}
