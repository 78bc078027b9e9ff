/*
 * Template for the name as UTF-16BE text, whose length is taken from the MONameLengthFieldTpl
 * field rather than being fixed.
 */
package de.obvitix.lookup2.parsers.afp.moca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.StringText;
import de.obvitix.lookup2.parsers.impl.rich.lengths.LengthFieldLengthTpl;

public class MONameTpl extends RichFieldTpl {

	/**
	 * Must stay above INSTANCE: the constructor reads LENGTH, which would still be null if
	 * INSTANCE were initialised first.
	 */
	public static final LengthFieldLengthTpl LENGTH = new LengthFieldLengthTpl(MONameLengthFieldTpl.INSTANCE, true);

	public static final MONameTpl INSTANCE = new MONameTpl();

	public MONameTpl() {
		super("MOName", "Name", LENGTH, StringText.UTF_16BE);

	}

	@Override
	public RichField instantiate(L2ParentElement parentElement) {
		return new RichField(parentElement, this);
	}
}
