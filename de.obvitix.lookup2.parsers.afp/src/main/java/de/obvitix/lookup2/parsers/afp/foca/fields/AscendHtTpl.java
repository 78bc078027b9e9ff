/*
 * Field template for the ascender height, read as a fixed two-byte signed binary integer. The
 * value is signed, so negative heights decode correctly.
 */
package de.obvitix.lookup2.parsers.afp.foca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class AscendHtTpl extends RichFieldTpl {

	
	/**
	 * Shared instance that record templates reference.
	 */
	public static final AscendHtTpl INSTANCE = new AscendHtTpl();

	
	/**
	 * This will take two bytes.
	 */
	public AscendHtTpl() {
		super("AscendHt", "Ascender height", FixedLengthTpl.LENGTH_2, BinaryInteger.SBIN); //$NON-NLS-1$ //$NON-NLS-2$
		
	}

	@Override
	public RichField instantiate(final L2ParentElement parentElement) {
		// Creates a generic field with no custom read hooks.
		return new RichField(parentElement, this);
	}
	
}
