/*
 * Field template for the A-Space value, read as a fixed two-byte signed binary integer (SBIN).
 * Each instance is a plain RichField.
 */
package de.obvitix.lookup2.parsers.afp.foca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**
 * "Implements" ASpace.
 * 
 *
 */
public class ASpaceTpl extends RichFieldTpl {

	/**
	 * Shared instance that record templates reference.
	 */
	public static final ASpaceTpl INSTANCE = new ASpaceTpl();
	
	/**
	 * This will take two bytes.
	 */
	public ASpaceTpl() {
		super("ASpace", "A-Space", FixedLengthTpl.LENGTH_2, BinaryInteger.SBIN); //$NON-NLS-1$ //$NON-NLS-2$
	}

	@Override
	public RichField instantiate(final L2ParentElement parentElement) {
		// No read hooks are needed, so a generic field is created.
		return new RichField(parentElement, this);
	}

}
