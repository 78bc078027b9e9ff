package de.obvitix.lookup2.parsers.impl.rich.datatypes;

import de.obvitix.lookup2.parsers.api.L2Context;
import de.obvitix.lookup2.parsers.api.rich.L2RichDataType;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.impl.rich.values.ByteBufferValue;

import java.nio.ByteBuffer;

/**
 * Passes buffers through unchanged. toValue hands the incoming buffer straight to ByteBufferValue
 * with no copy made here, unlike RawBlob. toBuffer returns the value's own buffer. The empty value
 * wraps a zero-length array.
 */
public class RawBuffer implements L2RichDataType<ByteBufferValue> {

	public static final RawBuffer INSTANCE = new RawBuffer();

	@Override
	public ByteBufferValue toValue(final ByteBuffer bufferContent, final L2Context context) {
		// The caller's buffer itself is passed on, so later changes to its content or position are
		// seen through the value.
		return new ByteBufferValue(bufferContent);
	}

	@Override
	public ByteBuffer toBuffer(final L2RichValue<?> value, final L2Context context, final int targetBufferSize) {
		return value.asBuffer();
	}

	@Override
	public ByteBufferValue emptyValue() {
		return new ByteBufferValue(ByteBuffer.wrap(new byte[0]));
	}

}
