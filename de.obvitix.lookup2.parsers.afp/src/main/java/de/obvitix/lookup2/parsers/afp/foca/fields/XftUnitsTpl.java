/*
 * Template for "X-axis units per unit base", a two-byte unsigned binary integer with values from 0
 * to 65535; parsed instances are plain RichField objects with no value set.
 */
package de.obvitix.lookup2.parsers.afp.foca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class XftUnitsTpl extends RichFieldTpl {

	public static final XftUnitsTpl INSTANCE = new XftUnitsTpl();

	public XftUnitsTpl() {
		super("XftUnits", "X-axis units per unit base",
				FixedLengthTpl.LENGTH_2,
				BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parentElement) {
		return new RichField(parentElement, this);
	}

}
