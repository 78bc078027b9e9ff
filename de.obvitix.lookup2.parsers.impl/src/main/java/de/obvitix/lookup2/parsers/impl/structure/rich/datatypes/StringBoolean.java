package de.obvitix.lookup2.parsers.impl.structure.rich.datatypes;

import de.obvitix.lookup2.parsers.api.structure.L2Context;
import de.obvitix.lookup2.parsers.api.structure.L2RichDataType;
import de.obvitix.lookup2.parsers.api.structure.L2RichValue;
import de.obvitix.lookup2.parsers.impl.structure.rich.values.BooleanValue;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

/**
 * A "boolean" value in a flat file can take many forms. For example "true" or
 * "false" but also "yes" or "no" and many other values,
 * 
 * This class handles such Strings that have a maning only when interpreted
 * as "boolean".
 * 
 */
public class StringBoolean implements L2RichDataType<BooleanValue> {

	/**
	 * Chosen once at construction; the shared instances below each fix one style and cannot be
	 * changed afterwards.
	 */
	private final BoolStyle boolStyle;
	/**
	 * Only set through the second constructor or the setter, so it stays null for the shared
	 * instances unless setEncoding is called on them, which changes them for every user.
	 */
	private Charset encoding;

	/**
	 * Shared instances, one per style
	 */
	public static final StringBoolean TRUE_FALSE = new StringBoolean(BoolStyle.TRUE_FALSE);
	public static final StringBoolean True_False = new StringBoolean(BoolStyle.True_False);
	public static final StringBoolean true_false = new StringBoolean(BoolStyle.true_false);
	public static final StringBoolean YES_NO = new StringBoolean(BoolStyle.YES_NO);
	public static final StringBoolean Yes_No = new StringBoolean(BoolStyle.Yes_No);
	public static final StringBoolean yes_no = new StringBoolean(BoolStyle.yes_no);
	public static final StringBoolean Y_N = new StringBoolean(BoolStyle.Y_N);
	public static final StringBoolean y_n = new StringBoolean(BoolStyle.y_n);
	public static final StringBoolean ZERO_POS = new StringBoolean(BoolStyle.ZERO_POSITIVE);
	public static final StringBoolean ZERO_NEG = new StringBoolean(BoolStyle.ZERO_NEGATIVE);
	public static final StringBoolean POS_NEG = new StringBoolean(BoolStyle.POSITIVE_NEGATIVE);

	public StringBoolean(BoolStyle boolStyle) {
		this.boolStyle = boolStyle;
	}

	public StringBoolean(BoolStyle boolStyle, Charset encoding) {
		this.boolStyle = boolStyle;
		this.encoding = encoding;
	}

	/**
	 * Always returns null whatever the bytes or style, so no string is mapped to true or false
	 * yet.
	 */
	@Override
	public BooleanValue toValue(ByteBuffer buffer, L2Context context) {
		return null;
	}

	/**
	 * Always null; no style is used to write a boolean back.
	 */
	public ByteBuffer toBuffer(L2RichValue<?> value, L2Context context, int length) {
		return null;
	}

	public BoolStyle getBoolStyle() {
		return this.boolStyle;
	}

	@Override
	public BooleanValue emptyValue() {
		// An empty field counts as false for every style.
		return new BooleanValue(false);
	}

	public Charset getEncoding() {
		return encoding;
	}

	public void setEncoding(Charset encoding) {
		this.encoding = encoding;
	}
}
