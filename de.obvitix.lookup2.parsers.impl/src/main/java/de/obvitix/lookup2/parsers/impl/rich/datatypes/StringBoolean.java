/*
 * Text boolean data type built on AbstractStringDataType, holding the BoolStyle that decides its
 * spelling. There are eleven shared constants, one for each BoolStyle value. They are built with
 * the style-only constructor, so they use whatever encoding the superclass's no-argument
 * constructor sets. The two-argument constructor passes a chosen Charset up to the superclass
 * instead. emptyValue is false.
 */
package de.obvitix.lookup2.parsers.impl.rich.datatypes;

import de.obvitix.lookup2.parsers.api.L2Context;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.impl.rich.values.BooleanValue;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public class StringBoolean extends AbstractStringDataType<BooleanValue> {

	/**
	 * Each name matches its BoolStyle constant, except the last three, which shorten POSITIVE to
	 * POS and NEGATIVE to NEG.
	 */
	public static final StringBoolean TRUE_FALSE		= new StringBoolean(BoolStyle.TRUE_FALSE);
	public static final StringBoolean True_False		= new StringBoolean(BoolStyle.True_False);
	public static final StringBoolean true_false		= new StringBoolean(BoolStyle.true_false);
	public static final StringBoolean YES_NO			= new StringBoolean(BoolStyle.YES_NO);
	public static final StringBoolean Yes_No			= new StringBoolean(BoolStyle.Yes_No);
	public static final StringBoolean yes_no			= new StringBoolean(BoolStyle.yes_no);
	public static final StringBoolean Y_N				= new StringBoolean(BoolStyle.Y_N);
	public static final StringBoolean y_n				= new StringBoolean(BoolStyle.y_n);
	public static final StringBoolean ZERO_POS			= new StringBoolean(BoolStyle.ZERO_POSITIVE);
	public static final StringBoolean ZERO_NEG			= new StringBoolean(BoolStyle.ZERO_NEGATIVE);
	public static final StringBoolean POS_NEG			= new StringBoolean(BoolStyle.POSITIVE_NEGATIVE);

	private final BoolStyle boolStyle;

	public StringBoolean(final BoolStyle style) {
		super();
		this.boolStyle = style;
	}

	/**
	 * The encoding goes to the superclass, which holds it; this class keeps only the style.
	 */
	public StringBoolean(final BoolStyle style, final Charset encoding) {
		super(encoding);
		this.boolStyle = style;
	}

	@Override
	public BooleanValue toValue(final ByteBuffer bufferContent, final L2Context context) {
		return null;
	}

	public ByteBuffer toBuffer(final L2RichValue<?> value, final L2Context context, final int targetBufferSize) {
		return null;
	}

	public BoolStyle getBoolStyle() {
		return boolStyle;
	}

	@Override
	public BooleanValue emptyValue() {
		// A missing boolean reads as false, whatever the style.
		return new BooleanValue(false);
	}

}
