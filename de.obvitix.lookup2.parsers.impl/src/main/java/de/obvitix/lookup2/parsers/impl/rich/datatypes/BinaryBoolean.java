/*
 * Binary boolean data type that carries a BoolStyle and uses BooleanValue as its value. The three
 * shared constants cover the numeric styles ZERO_POSITIVE, ZERO_NEGATIVE and POSITIVE_NEGATIVE.
 * The constructor accepts any style.
 */
package de.obvitix.lookup2.parsers.impl.rich.datatypes;

import de.obvitix.lookup2.parsers.api.L2Context;
import de.obvitix.lookup2.parsers.api.rich.L2RichDataType;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.impl.rich.values.BooleanValue;

import java.nio.ByteBuffer;

public class BinaryBoolean implements L2RichDataType<BooleanValue> {

	/**
	 * Shared, stateless apart from the style, so one instance per style is reused.
	 */
	public static final BinaryBoolean ZERO_POS		= new BinaryBoolean(BoolStyle.ZERO_POSITIVE);
	public static final BinaryBoolean ZERO_NEG		= new BinaryBoolean(BoolStyle.ZERO_NEGATIVE);
	public static final BinaryBoolean POS_NEG		= new BinaryBoolean(BoolStyle.POSITIVE_NEGATIVE);

	private final BoolStyle boolStyle;

	public BinaryBoolean(final BoolStyle style) {
		super();
		this.boolStyle = style;
	}

	@Override
	public BooleanValue toValue(final ByteBuffer bufferContent, final L2Context context) {
		return null;
	}

	@Override
	public ByteBuffer toBuffer(final L2RichValue<?> value, final L2Context context, final int targetBufferSize) {
		return null;
	}

	public BoolStyle getBoolStyle() {
		return boolStyle;
	}

	@Override
	public BooleanValue emptyValue() {
		// A missing boolean reads as false.
		return new BooleanValue(false);
	}

}
