/*
 * Field template for the baseline offset, read as a fixed two-byte signed binary integer. It
 * produces plain fields.
 */
package de.obvitix.lookup2.parsers.afp.foca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class BaseOsetTpl extends RichFieldTpl {
	
	/**
	 * Shared instance that record templates reference.
	 */
	public static final BaseOsetTpl INSTANCE = new BaseOsetTpl();
	
	/**
	 * This will take two bytes.
	 */
	public BaseOsetTpl() {
		// SBIN lets the offset carry a negative value.
		super("BaseOset", "Baseline offset", FixedLengthTpl.LENGTH_2, BinaryInteger.SBIN); //$NON-NLS-1$ //$NON-NLS-2$
	}

	@Override
	public RichField instantiate(final L2ParentElement parentElement) {
		return new RichField(parentElement, this);
	}
	
	

}
