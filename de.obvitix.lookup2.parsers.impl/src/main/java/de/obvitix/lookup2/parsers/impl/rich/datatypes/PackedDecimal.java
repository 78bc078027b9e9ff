package de.obvitix.lookup2.parsers.impl.rich.datatypes;

import de.obvitix.lookup2.parsers.api.L2Context;
import de.obvitix.lookup2.parsers.api.rich.L2RichDataType;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.impl.rich.values.DoubleValue;

import java.nio.ByteBuffer;

/**
 * Packed decimal: two digits per byte, except that the last byte's low nibble is the sign. For
 * example, 0x12 0x3D with two decimals reads as -1.23.
 */
public class PackedDecimal implements L2RichDataType<DoubleValue> {

	public static final PackedDecimal PIC__9	= new PackedDecimal(0, false);
	public static final PackedDecimal PIC_S9	= new PackedDecimal(0, true);
	public static final PackedDecimal PIC__9V1	= new PackedDecimal(1, false);
	public static final PackedDecimal PIC_S9V1	= new PackedDecimal(1, true);
	public static final PackedDecimal PIC__9V2	= new PackedDecimal(2, false);
	public static final PackedDecimal PIC_S9V2	= new PackedDecimal(2, true);
	public static final PackedDecimal PIC__9V3	= new PackedDecimal(3, false);
	public static final PackedDecimal PIC_S9V3	= new PackedDecimal(3, true);
	public static final PackedDecimal PIC__9V4	= new PackedDecimal(4, false);
	public static final PackedDecimal PIC_S9V4	= new PackedDecimal(4, true);

	private final int decimals;
	private final boolean signed;

	public PackedDecimal(final int decimals, final boolean signed) {
		super();
		this.decimals = decimals;
		this.signed = signed;
	}

	@Override
	public DoubleValue toValue(final ByteBuffer bufferContent, final L2Context context) {
		// An empty buffer gives 0.0 rather than running the loop.
		if(!bufferContent.hasRemaining())
			return emptyValue();

		long value = 0;
		boolean thisSigned = signed;
		int limit = 0;

		while(bufferContent.hasRemaining()) {
			final byte b = bufferContent.get();

			value = (value * 10) + ((b & 0xF0) >>> 4);
			// The sign byte is found by comparing with capacity, so this assumes the buffer spans
			// its whole backing capacity.
			if(limit == (bufferContent.capacity() - 1)) {			//lowest byte
				switch(b & 0x0F) {
				// A C nibble marks the value as signed but leaves it positive.
				case 0x0C :		//explicit positive
					thisSigned = true;
					break;
				case 0x0D :		//negative
					thisSigned = true;
					value = -value;
					break;
				// Any other sign nibble, such as F, keeps the field's own signed flag.
				default:		//unsigned
					break;
				}
			}
			else
				value = (value * 10) + (b & 0x0F);

			limit++;
		}

		// Scale by the decimals: 123 with two decimals becomes 1.23.
		final double fixedValue = value / Math.pow(10., decimals);
		return new DoubleValue(fixedValue, thisSigned);
	}

	@Override
	public ByteBuffer toBuffer(final L2RichValue<?> value, final L2Context context, final int targetBufferSize) {
		final double newVal = value.asDouble() * Math.pow(10., decimals);
		// The fraction is rounded off before multiplying by 10, which appends a zero digit reserved
		// for the sign nibble; 1.23 with two decimals gives 1230.
		long integeredVal = Math.round(Math.abs(newVal)) * 10;
		final int valueLen = Long.toString(integeredVal).length();
		// Round the digit count up to whole bytes: 1230 has four digits, so two bytes.
		final byte[] targetBuf = new byte[((valueLen % 2) > 0 ? (valueLen + 1) : valueLen) / 2];

		for(int a = valueLen; a > 0; a--) {
			final int n = (int) (integeredVal % 10);
			// nibble position, so that the last digit (sign placeholder) lands in the low nibble of the last byte
			final int pos = a - 1 + (valueLen % 2);

			if((pos % 2) > 0)
				targetBuf[pos / 2] = (byte) n;
			else
				targetBuf[pos / 2] |= ((n << 4) & 0xF0);

			integeredVal /= 10;
		}

		// The sign is OR-ed into the reserved zero nibble: D for negative, C for a signed value,
		// otherwise F.
		if(newVal < 0)
			targetBuf[targetBuf.length - 1] |= 0x0D;
		else if((value instanceof DoubleValue) && ((DoubleValue) value).isSigned())
			targetBuf[targetBuf.length - 1] |= 0x0C;
		else
			targetBuf[targetBuf.length - 1] |= 0x0F;

		return ByteBuffer.wrap(targetBuf);
	}

	public int getDecimals() {
		return decimals;
	}

	public boolean isSigned() {
		return signed;
	}

	@Override
	public DoubleValue emptyValue() {
		return new DoubleValue(0d);
	}

}
