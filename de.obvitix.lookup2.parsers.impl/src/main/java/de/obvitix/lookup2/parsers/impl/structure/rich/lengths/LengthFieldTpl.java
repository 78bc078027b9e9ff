/*
 * Immutable template describing a length prefix: the field template to read, how many bytes lie
 * between the element start and that field, and whether the field's value counts the field's own
 * bytes. The two-argument constructor sets the offset to 0.
 */
package de.obvitix.lookup2.parsers.impl.structure.rich.lengths;

import de.obvitix.lookup2.parsers.api.structure.L2Element;
import de.obvitix.lookup2.parsers.api.structure.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.structure.rich.RichFieldTpl;

public class LengthFieldTpl implements L2RichLengthTpl<LengthField> {
	private final RichFieldTpl	lengthField;
	private final boolean		included;
	private final int			offset;

	public LengthFieldTpl(final RichFieldTpl lengthField, final boolean included) {
		this(0, lengthField, included);
	}

	public LengthFieldTpl(final int offset, final RichFieldTpl lengthField, final boolean included) {
		this.lengthField = lengthField;
		this.included = included;
		this.offset = offset;
	}

	@Override
	public LengthField instantiate(final L2Element owner) {
		return new LengthField(owner, this);
	}

	@Override
	public boolean isLateBinding() {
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
