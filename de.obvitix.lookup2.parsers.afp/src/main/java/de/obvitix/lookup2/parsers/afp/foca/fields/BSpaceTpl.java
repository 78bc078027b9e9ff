/*
 * Field template for B-Space, read as a fixed two-byte unsigned binary integer (UBIN). Instances
 * are plain fields.
 */
package de.obvitix.lookup2.parsers.afp.foca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**
 * "Implements" B-Space numeric type. 
 *  
 */
public class BSpaceTpl extends RichFieldTpl {

	/**
	 * Shared instance that record templates reference.
	 */
	public final static BSpaceTpl INSTANCE = new BSpaceTpl();
	
	public BSpaceTpl() {
		// UBIN is used here, unlike the signed A-Space field, so the value is never negative.
		super("BSpace", "B-Space", FixedLengthTpl.LENGTH_2, BinaryInteger.UBIN); //$NON-NLS-1$ //$NON-NLS-2$
	}

	@Override
	public RichField instantiate(final L2ParentElement parentElement) {
		return new RichField(parentElement, this);
	}

}
