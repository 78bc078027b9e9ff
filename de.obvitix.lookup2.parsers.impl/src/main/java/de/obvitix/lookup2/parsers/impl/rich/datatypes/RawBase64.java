/*
 * Byte-array data type whose value is a ByteArrayValue. It has no state, so one shared INSTANCE is
 * reused. Its empty value is a zero-length array.
 */
package de.obvitix.lookup2.parsers.impl.rich.datatypes;

import de.obvitix.lookup2.parsers.api.L2Context;
import de.obvitix.lookup2.parsers.api.rich.L2RichDataType;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.impl.rich.values.ByteArrayValue;

import java.nio.ByteBuffer;

public class RawBase64 implements L2RichDataType<ByteArrayValue> {

	public static final RawBase64 INSTANCE = new RawBase64();

	@Override
	public ByteArrayValue toValue(final ByteBuffer bufferContent, final L2Context context) {
		return null;
	}

	@Override
	public ByteBuffer toBuffer(final L2RichValue<?> value, final L2Context context, final int targetBufferSize) {
		return null;
	}

	@Override
	public ByteArrayValue emptyValue() {
		// A fresh zero-length array each call, so callers never share it.
		return new ByteArrayValue(new byte[0]);
	}

}
