/*
 * Template for the "SubClass" field, a 4-length ISO-8859-1 text field labelled "Profile/Device Sub
 * Class". Its instantiate method creates SubClass elements, so printing follows their text-and-hex
 * form.
 */
package de.obvitix.lookup2.parsers.icc.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.StringText;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class SubClassTpl extends RichFieldTpl {

	/**
	 * Single shared instance, created when the class loads.
	 */
	public static final SubClassTpl INSTANCE = new SubClassTpl();

	public SubClassTpl() {
		super("SubClass", "Profile/Device Sub Class", FixedLengthTpl.LENGTH_4, StringText.ISO_8859_1);
	}

	@Override
	public RichField instantiate(final L2ParentElement parentElement) {
		return new SubClass(parentElement, this);
	}

}
