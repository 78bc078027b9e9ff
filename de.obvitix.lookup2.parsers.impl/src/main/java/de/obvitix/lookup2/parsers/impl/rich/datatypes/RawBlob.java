/*
 * Passes bytes through unchanged. toValue copies the buffer's bytes into a new array held by a
 * ByteArrayValue. toBuffer returns whatever buffer the value itself provides. The empty value is a
 * zero-length array.
 */
package de.obvitix.lookup2.parsers.impl.rich.datatypes;

import de.obvitix.lookup2.parsers.api.L2Context;
import de.obvitix.lookup2.parsers.api.rich.L2RichDataType;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.impl.rich.values.ByteArrayValue;

import java.nio.ByteBuffer;

public class RawBlob implements L2RichDataType<ByteArrayValue> {

	public static final RawBlob INSTANCE = new RawBlob();

	@Override
	public ByteArrayValue toValue(final ByteBuffer bufferContent, final L2Context context) {
		// Sized by limit, so the buffer must be at position zero, or get throws
		// BufferUnderflowException.
		final byte[] buffer = new byte[bufferContent.limit()];
		bufferContent.get(buffer);

		return new ByteArrayValue(buffer);
	}

	@Override
	public ByteBuffer toBuffer(final L2RichValue<?> value, final L2Context context, final int targetBufferSize) {
		return value.asBuffer();
	}

	@Override
	public ByteArrayValue emptyValue() {
		return new ByteArrayValue(new byte[0]);
	}

}
