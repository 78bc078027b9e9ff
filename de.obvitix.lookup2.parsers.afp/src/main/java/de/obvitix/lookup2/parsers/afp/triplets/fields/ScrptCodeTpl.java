/*
 * Template for a script code field that, unlike its numeric neighbours, uses a text datatype,
 * StringText.UTF_16BE, over the LENGTH_8 length template; instantiate returns a plain RichField
 * for the parent.
 */
package de.obvitix.lookup2.parsers.afp.triplets.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.StringText;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class ScrptCodeTpl extends RichFieldTpl {

	public static final ScrptCodeTpl INSTANCE = new ScrptCodeTpl();

	public ScrptCodeTpl() {
		super("ScrptCode", "Script code", FixedLengthTpl.LENGTH_8, StringText.UTF_16BE);
	}

	@Override
	public RichField instantiate(L2ParentElement parentElement) {
		return new RichField(parentElement, this);
	}

}
