/*
 * Field template for the Code Page Global Identifier, read as a two-byte unsigned binary integer.
 * It produces plain fields.
 */
package de.obvitix.lookup2.parsers.afp.foca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**
 * Code Page Global Identifier. Unsigned integer. Fixed length 2.
 *
 */
public class CPGIDTpl extends RichFieldTpl {


	/**
	 * Shared instance that record templates reference.
	 */
	public static final CPGIDTpl INSTANCE = new CPGIDTpl();
	
	public CPGIDTpl() {
		// UBIN over two bytes gives values from 0 to 65535.
		super("CPGID", "Code Page Global Identifer", FixedLengthTpl.LENGTH_2, BinaryInteger.UBIN); //$NON-NLS-1$ //$NON-NLS-2$

	}
	

	/* (non-Javadoc)
	 * @see de.obvitix.lookup2.parsers.impl.rich.RichElementTpl#instantiate(de.obvitix.lookup2.parsers.api.L2ParentElement)
	 */
	@Override
	public RichField instantiate(final L2ParentElement parentElement) {
		// Creates a generic field; no read hooks are needed.
		return new RichField(parentElement, this);
	}


}
