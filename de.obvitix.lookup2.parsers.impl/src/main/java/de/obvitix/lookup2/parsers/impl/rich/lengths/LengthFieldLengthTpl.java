/*
 * Describes how a LengthFieldLength finds its length: which field template to read, whether the
 * field's value counts the field's own bytes, and how far past the element's offset the field
 * sits. Each instantiate call builds a new LengthFieldLength for one owner, and all of them share
 * this template.
 */
package de.obvitix.lookup2.parsers.impl.rich.lengths;

import de.obvitix.lookup2.parsers.api.rich.L2RichElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;

/**
 * Template for LengthFieldLength; holds the field template, whether its value counts its own bytes, and
 * where it sits.
 */
public class LengthFieldLengthTpl implements L2RichLengthTpl<LengthFieldLength> {

	private final RichFieldTpl lengthFieldTpl;
	/**
	 * When true, the value read includes the field itself, so the field's size is taken off it:
	 * value 6 with a 4-byte field leaves 2 data bytes.
	 */
	private final boolean included;
	/**
	 * Number of bytes between the element's offset and the length field; they are read as the head
	 * prefix.
	 */
	private final int offset;


	public LengthFieldLengthTpl(RichFieldTpl lengthFieldTpl, boolean included) {
		// The field starts right at the element's offset, with no prefix bytes.
		this(0, lengthFieldTpl, included);
	}

	public LengthFieldLengthTpl(int offset, RichFieldTpl lengthFieldTpl, boolean included) {
		this.lengthFieldTpl = lengthFieldTpl;
		this.included = included;
		this.offset = offset;
	}

	@Override
	public LengthFieldLength instantiate(L2RichElement<?> owner) {
		return new LengthFieldLength(owner, this);
	}

	@Override
	public boolean isLateBinding() {
		return false;
	}


	public RichFieldTpl getLengthFieldTpl() {
		return lengthFieldTpl;
	}

	public boolean isIncluded() {
		return included;
	}

	public int getOffset() {
		return offset;
	}

}
