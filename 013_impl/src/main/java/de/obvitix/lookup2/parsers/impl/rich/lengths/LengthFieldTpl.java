package de.obvitix.lookup2.parsers.impl.rich.lengths;

import de.obvitix.lookup2.parsers.api.L2Element;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;

/**
 * Template for LengthField; holds the field template, whether its value counts its own bytes, and
 * where it sits.
 */
public class LengthFieldTpl implements L2RichLengthTpl<LengthField> {

	private final RichFieldTpl lengthField;
	private final boolean included;
	private final int offset;


	/**
	 * Offset 0 places the length field right at the start position.
	 */
	public LengthFieldTpl(RichFieldTpl lengthField, boolean included) {
		this(0, lengthField, included);
	}

	public LengthFieldTpl(int offset, RichFieldTpl lengthField, boolean included) {
		this.lengthField = lengthField;
		this.included = included;
		this.offset = offset;
	}

	@Override
	public LengthField instantiate(L2Element owner) {
		return new LengthField(owner, this);
	}

	@Override
	public boolean isLateBinding() {
		// Always false: the length is resolved when the field is read.
		return false;
	}


	public RichFieldTpl getLengthField() {
		return lengthField;
	}

	public boolean isIncluded() {
		return included;
	}

	public int getOffset() {
		return offset;
	}

}
