/*
 * Template for the input device manufacturer name, read as UTF-16BE text with its length constant
 * taken from CMRProp1Tpl; each occurrence is a plain RichField with default display.
 */
package de.obvitix.lookup2.parsers.afp.cmr.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.StringText;

public class LKProp1Tpl extends RichFieldTpl {
	public final static LKProp1Tpl INSTANCE = new LKProp1Tpl();
	
	public LKProp1Tpl() {
		super("Prop1", "Input Device Manufacturer Name", CMRProp1Tpl.LENGTH_10, StringText.UTF_16BE);
	}

	@Override
	public RichField instantiate(L2ParentElement parentElement) {
		return new RichField(parentElement, this);
	}
}
