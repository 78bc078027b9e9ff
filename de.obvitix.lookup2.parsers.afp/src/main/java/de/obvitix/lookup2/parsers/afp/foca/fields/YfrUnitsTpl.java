/*
 * Template for a field of fixed LENGTH_2, read as BinaryInteger.UBIN and labelled as the y-axis
 * shape resolution. The shared INSTANCE is the template, and instantiate creates a plain RichField
 * per occurrence, with no value set or custom printing.
 */
package de.obvitix.lookup2.parsers.afp.foca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class YfrUnitsTpl extends RichFieldTpl {

	public final static YfrUnitsTpl INSTANCE = new YfrUnitsTpl();

	public YfrUnitsTpl() {
		super("YfrUnits", "Y-axis shape resolution", FixedLengthTpl.LENGTH_2, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parentElement) {
		return new RichField(parentElement, this);
	}

}
