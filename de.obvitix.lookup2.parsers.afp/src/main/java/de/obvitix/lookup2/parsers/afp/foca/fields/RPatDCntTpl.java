/*
 * Defines the raster pattern data count as a three-byte unsigned binary integer with no value
 * table, read into a plain RichField and shared through one static instance.
 */
package de.obvitix.lookup2.parsers.afp.foca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**Template for raster pattern data count*/
public class RPatDCntTpl extends RichFieldTpl {

	public static final RPatDCntTpl INSTANCE = new RPatDCntTpl();

	public RPatDCntTpl() {
		super("RPatDCnt", "Raster pattern data count", FixedLengthTpl.LENGTH_3, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parentElement) {
		return new RichField(parentElement, this);
	}
}
