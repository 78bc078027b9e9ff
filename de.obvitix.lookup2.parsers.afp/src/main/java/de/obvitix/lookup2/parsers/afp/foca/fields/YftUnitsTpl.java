/*
 * Template for a field of fixed LENGTH_2, read as BinaryInteger.UBIN and labelled as the y-axis
 * units per unit base. The shared INSTANCE is the template, and instantiate creates a plain
 * RichField per occurrence, with no value set or custom printing.
 */
package de.obvitix.lookup2.parsers.afp.foca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class YftUnitsTpl extends RichFieldTpl {

	public final static YftUnitsTpl INSTANCE = new YftUnitsTpl();

	public YftUnitsTpl() {
		super("YftUnits", "Y-axis units per unit base", FixedLengthTpl.LENGTH_2, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parentElement) {
		return new RichField(parentElement, this);
	}

}
