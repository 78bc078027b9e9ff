/*
 * Defines the RPUnits field as a two-byte unsigned number, so values run from 0 to 65535, with no
 * value set. instantiate binds a plain RichField to the shared template.
 */
package de.obvitix.lookup2.parsers.afp.triplets.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**
 * Raster-pattern resolution units per unit base
 */
public class RPUnitsTpl extends RichFieldTpl {

	/**
	 * Instance of template in triplet
	 */
	public static final RPUnitsTpl INSTANCE = new RPUnitsTpl();

	public RPUnitsTpl() {
		super("RPUnits", "Raster-pattern resolution units per unit base", FixedLengthTpl.LENGTH_2, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parentElement) {
		return new RichField(parentElement, this);
	}
}
