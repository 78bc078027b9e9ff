package de.obvitix.lookup2.parsers.afp.handlers.objects;

import de.obvitix.lookup2.parsers.afp.modca.ModcaParser;
import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;

import jakarta.inject.Named;

import org.eclipse.e4.core.di.annotations.Evaluate;
import org.eclipse.e4.ui.services.IServiceConstants;
import org.eclipse.jface.viewers.ITreeSelection;

/**
 * <i>IsModcaParserInChargeImperativeExpression</i> definition class.<br>
 * <b>AFP Objects Parser</b>, AFP Objects plugin for Lookup2.
 * 
 * <p>
 * This class evaluates, if the ModcaParser is in charge for one of the selected
 * items.
 */
public class IsModcaParserInChargeImperativeExpression
{
	/** Default implementation constructor */
	public IsModcaParserInChargeImperativeExpression()
	{
		// default implementation ignored
	}

	/**
	 * Evaluation-Enablement function of the ExportObjects popup menu entry. If
	 * any of the selected items is handled by a ModcaParser and is not the
	 * parser itself, the popup menu becomes enabled for this element.
	 *
	 * @param selection
	 *            The active tree selection of Eclipse
	 * 
	 * @return <code>true</code> if the popup menu entry shall be enabled for the
	 *         activated nodes from the selection model
	 */
	@Evaluate
	public boolean evaluate(@Named(IServiceConstants.ACTIVE_SELECTION) ITreeSelection selection)
	{
		if (selection != null && !selection.isEmpty())
		{
			for (Object s : selection)
			{
				// The parser object itself can appear in the tree; it is excluded so the entry is
				// enabled only for content parsed by a ModcaParser.
				if (s instanceof L2DOMObject
					&& ((L2DOMObject) s).getParser() instanceof ModcaParser
					&& s != ((L2DOMObject) s).getParser())
					return true;
			}
		}

		// A null or empty selection disables the entry.
		return false;
	}
}
