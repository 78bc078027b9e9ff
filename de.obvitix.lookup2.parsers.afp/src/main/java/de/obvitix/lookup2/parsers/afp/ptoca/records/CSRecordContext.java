package de.obvitix.lookup2.parsers.afp.ptoca.records;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordContext;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

/**
 * Base class for context records containing a control
 * sequence. Unchained control sequences terminate processing.
 */

public class CSRecordContext extends RichRecordContext
{
	/**
	 * Constructor.
	 * @param parentElement The parent element, pass <i>null</i>
	 * for the root element.
	 * @param template The template which has been used for the
	 * instantiation.
	 */

	public CSRecordContext(L2ParentElement parentElement, RichRecordTpl template)
	{
		super(parentElement, template);
	}

	/**
	 * Called after all elements have been read.
	 * Returns <i>false</i> for unchained commands, so that
	 * processing stops after them.
	 */

	@Override
	public boolean afterRead()
	{
		// A failure in the base read is passed on unchanged, so an unchained template never masks
		// an earlier error.
		boolean ret = super.afterRead();
		if (!ret)
			return ret;

		// unchained commands must indicate that processing is
		// terminated

		return (getTemplate() instanceof IUnchainedCS) ? false : ret;
	}
}
