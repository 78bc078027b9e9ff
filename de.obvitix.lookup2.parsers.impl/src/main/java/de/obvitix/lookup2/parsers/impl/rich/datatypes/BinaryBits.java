/*
 * Converts between a byte buffer and a LongValue, keeping only the bits set in a mask when
 * reading. toValue copies the buffer's bytes and turns them into an unsigned long through
 * ValueHelper. It then ANDs that long with the mask. toBuffer writes the value's long into an
 * array of the requested size without applying the mask. emptyValue is zero.
 */
package de.obvitix.lookup2.parsers.impl.rich.datatypes;

import de.obvitix.lookup2.parsers.api.L2Context;
import de.obvitix.lookup2.parsers.api.rich.L2RichDataType;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.impl.rich.values.LongValue;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueHelper;

import java.nio.ByteBuffer;

public class BinaryBits implements L2RichDataType<LongValue> {

	/**
	 * Example: with mask 0x0F, bytes reading as 0xAB give 0x0B.
	 */
	private final long bitmask;        //activated bits are: 1
	private final int byteCount;

	public BinaryBits(final long bitmask, final int byteCountMax4) {
		super();

		this.byteCount = byteCountMax4;
		this.bitmask = bitmask;
	}

	@Override
	public LongValue toValue(ByteBuffer bufferContent, final L2Context context) {
		// The array is sized by limit, not remaining, so the buffer must be at position zero or
		// get throws BufferUnderflowException.
		final byte[] buffer = new byte[bufferContent.limit()];
		bufferContent.get(buffer);

		return new LongValue(ValueHelper.bytesToLong(buffer, false) & this.bitmask);
	}

	@Override
	public ByteBuffer toBuffer(final L2RichValue<?> value, final L2Context context, final int targetBufferSize) {
		return ByteBuffer.wrap(ValueHelper.longToBytes(value.asLong(), targetBufferSize));
	}

	@Override
	public LongValue emptyValue() {
		return new LongValue(0L);
	}

	public long getBitmask() {
		return bitmask;
	}

	public int getByteCount() {
		return byteCount;
	}

}
