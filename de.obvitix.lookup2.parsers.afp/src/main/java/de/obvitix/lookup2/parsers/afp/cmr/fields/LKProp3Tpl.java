/*
 * Template for the input device model, read as UTF-16BE text over the fixed LENGTH_8 width; each
 * parsed occurrence is a plain RichField, so no custom conversion or display applies.
 */
package de.obvitix.lookup2.parsers.afp.cmr.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.StringText;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class LKProp3Tpl extends RichFieldTpl {
	public final static LKProp3Tpl INSTANCE = new LKProp3Tpl();
	
	public LKProp3Tpl() {
		super("Prop3", "Input Device Model", FixedLengthTpl.LENGTH_8, StringText.UTF_16BE);
	}

	@Override
	public RichField instantiate(L2ParentElement parentElement) {
		return new RichField(parentElement, this);
	}
}
