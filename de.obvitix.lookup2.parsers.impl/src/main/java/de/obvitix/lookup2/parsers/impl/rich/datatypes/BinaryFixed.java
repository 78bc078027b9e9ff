/*
 * Describes a binary fixed-point number by how many decimals it has and whether it is signed, with
 * LongValue as its value type. Eight shared constants cover 1 to 4 decimals, each in an unsigned
 * and a signed form. emptyValue gives zero.
 */
package de.obvitix.lookup2.parsers.impl.rich.datatypes;

import de.obvitix.lookup2.parsers.api.L2Context;
import de.obvitix.lookup2.parsers.api.rich.L2RichDataType;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.impl.rich.values.LongValue;

import java.nio.ByteBuffer;

public class BinaryFixed implements L2RichDataType<LongValue> {

	/**
	 * Each constant's trailing digit equals its decimals argument, and the names containing S are
	 * the signed ones.
	 */
	public static final BinaryFixed PIC__9V1= new BinaryFixed(1, false);
	public static final BinaryFixed PIC_S9V1= new BinaryFixed(1, true);
	public static final BinaryFixed PIC__9V2= new BinaryFixed(2, false);
	public static final BinaryFixed PIC_S9V2= new BinaryFixed(2, true);
	public static final BinaryFixed PIC__9V3= new BinaryFixed(3, false);
	public static final BinaryFixed PIC_S9V3= new BinaryFixed(3, true);
	public static final BinaryFixed PIC__9V4= new BinaryFixed(4, false);
	public static final BinaryFixed PIC_S9V4= new BinaryFixed(4, true);

	/**
	 * Stored as given with no range check; the shared constants use only 1 to 4.
	 */
	private final int decimals;
	/**
	 * True for the constants whose names contain S; read back through isSigned.
	 */
	private final boolean signed;

	public BinaryFixed(final int decimals, final boolean signed) {
		super();

		this.decimals = decimals;
		this.signed = signed;
	}

	@Override
	public LongValue toValue(final ByteBuffer bufferContent, final L2Context context) {
		return null;
	}

	@Override
	public ByteBuffer toBuffer(final L2RichValue<?> value, final L2Context context, final int targetBufferSize) {
		return null;
	}

	public int getDecimals() {
		return decimals;
	}

	public boolean isSigned() {
		return signed;
	}

	@Override
	public LongValue emptyValue() {
		// Zero is returned regardless of decimals or sign.
		return new LongValue(0L);
	}

}
