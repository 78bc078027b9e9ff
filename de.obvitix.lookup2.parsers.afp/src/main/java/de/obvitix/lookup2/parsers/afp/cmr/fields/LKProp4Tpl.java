/*
 * Template for the input color space, read as fixed-width UTF-16BE text whose known values are
 * looked up in the enum of CCProp4Tpl.
 */
package de.obvitix.lookup2.parsers.afp.cmr.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.api.rich.L2RichValueEntity;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.StringText;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;
import de.obvitix.lookup2.plugins.api.L2Exception;

public class LKProp4Tpl extends RichFieldTpl {
	public final static LKProp4Tpl INSTANCE = new LKProp4Tpl();
	
	public LKProp4Tpl() {
		super("Prop4", "Input Color Space", FixedLengthTpl.LENGTH_8, StringText.UTF_16BE);
	}

	@Override
	public RichField instantiate(L2ParentElement parentElement) {
		return new RichField(parentElement, this);
	}

	public L2RichValueEntity[] getValueSet() {
		// Reuses the value list of CCProp4Tpl, so both fields recognise the same codes.
		return CCProp4Tpl.Values.values();
	}

	/**
	 * Text that matches none of those entries is shown with an unknown marker appended.
	 */
	public String printUnknownEntity(L2RichValue<?> value) throws L2Exception {
		return value.toString() + " - (unknown)";
	}
}
