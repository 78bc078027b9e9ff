/*
 * Field whose printValue always returns the placeholder "{data array}" instead of rendering the
 * bytes it holds, so the raw content is never printed, whatever its size.
 */
package de.obvitix.lookup2.parsers.afp.cmr.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;

public class LUTData extends RichField {
	public LUTData(L2ParentElement parentElement, RichFieldTpl template) {
		super(parentElement, template);
	}

	@Override
	public String printValue() {
		return "{data array}";
	}
}
