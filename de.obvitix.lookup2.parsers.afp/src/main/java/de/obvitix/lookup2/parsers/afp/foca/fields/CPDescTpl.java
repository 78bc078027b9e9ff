/*
 * Field template for the code page description, a fixed 32-byte text decoded as EBCDIC code page
 * 500. It produces plain fields.
 */
package de.obvitix.lookup2.parsers.afp.foca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.StringText;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class CPDescTpl extends RichFieldTpl {

	/**
	 * Shared instance that record templates reference.
	 */
	public static final CPDescTpl INSTANCE = new CPDescTpl();

	public CPDescTpl() {
		// The length is built inline as 32 bytes rather than taken from a shared FixedLengthTpl
		// constant.
		super("CPDesc", "Code page description", new FixedLengthTpl(32), StringText.EBCDIC_500); //$NON-NLS-1$ //$NON-NLS-2$
	}


	/* (non-Javadoc)
	 * @see de.obvitix.lookup2.parsers.impl.rich.RichElementTpl#instantiate(de.obvitix.lookup2.parsers.api.L2ParentElement)
	 */
	@Override
	public RichField instantiate(final L2ParentElement parentElement) {
		return new RichField(parentElement, this);
	}
}
