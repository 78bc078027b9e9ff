/*
 * Template for a descriptive UTF-16BE text field of fixed length six, which holds three characters
 * at two bytes each.
 */
package de.obvitix.lookup2.parsers.afp.moca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.StringText;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class MOTypeTpl extends RichFieldTpl {

	/**
	 * Declared before INSTANCE so that it is already set when the constructor runs.
	 */
	public static final FixedLengthTpl LENGTH_6 = new FixedLengthTpl(6);

	public static final MOTypeTpl INSTANCE = new MOTypeTpl();

	public MOTypeTpl() {
		super("MOType", "Descriptive", LENGTH_6, StringText.UTF_16BE);
	}

	@Override
	public RichField instantiate(L2ParentElement parentElement) {
		return new RichField(parentElement, this);
	}
}
