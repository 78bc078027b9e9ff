package de.obvitix.lookup2.parsers.impl.structure.rich.datatypes;

import de.obvitix.lookup2.parsers.api.structure.L2Context;
import de.obvitix.lookup2.parsers.api.structure.L2RichDataType;
import de.obvitix.lookup2.parsers.api.structure.L2RichValue;
import de.obvitix.lookup2.parsers.impl.structure.rich.values.ByteBufferValue;

import java.nio.ByteBuffer;

/**
 * The "Untouched" Datatype fetches the whole data that matches as one blob.
 * This is like "ByteBuffer".
 */
public class RawBuffer implements L2RichDataType<ByteBufferValue> {

	/**
	 * Shared instance
	 */
	public static final RawBuffer INSTANCE = new RawBuffer();

	/**
	 * The buffer itself is held, not a copy, so the value shares position and limit with whatever
	 * the caller does to it afterwards.
	 */
	@Override
	public ByteBufferValue toValue(ByteBuffer buffer, L2Context context) {
		return new ByteBufferValue(buffer);
	}

	/**
	 * The length argument is ignored; the value's own buffer is handed back whatever size the
	 * field has.
	 */
	public ByteBuffer toBuffer(L2RichValue<?> value, L2Context context, int length) {
		return value.asBuffer();
	}

	@Override
	public ByteBufferValue emptyValue() {
		// A zero-length wrapped array, so callers get a real buffer with no remaining bytes rather
		// than null.
		return new ByteBufferValue(ByteBuffer.wrap( new byte[] {} ));
	}

}
