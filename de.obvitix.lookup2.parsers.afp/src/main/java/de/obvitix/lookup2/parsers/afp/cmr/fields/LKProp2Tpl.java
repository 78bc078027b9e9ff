/*
 * Template for the input device type, read as UTF-16BE text with its length constant taken from
 * CMRProp2Tpl; each occurrence is a plain RichField with default display.
 */
package de.obvitix.lookup2.parsers.afp.cmr.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.StringText;

public class LKProp2Tpl extends RichFieldTpl {
	public final static LKProp2Tpl INSTANCE = new LKProp2Tpl();
	
	public LKProp2Tpl() {
		super("Prop2", "Input Device Type", CMRProp2Tpl.LENGTH_12, StringText.UTF_16BE);
	}

	@Override
	public RichField instantiate(L2ParentElement parentElement) {
		return new RichField(parentElement, this);
	}
}
