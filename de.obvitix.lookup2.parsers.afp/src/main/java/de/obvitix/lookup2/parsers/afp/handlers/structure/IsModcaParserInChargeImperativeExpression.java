package de.obvitix.lookup2.parsers.afp.handlers.structure;

import de.obvitix.common.bundles.license.License;
import de.obvitix.common.db.customers.model.Features;
import de.obvitix.lookup2.parsers.afp.modca.ModcaParser;
import de.obvitix.lookup2.parsers.api.L2ParentElement;

import jakarta.inject.Named;

import java.util.Iterator;

import org.eclipse.e4.core.di.annotations.Evaluate;
import org.eclipse.e4.ui.services.IServiceConstants;
import org.eclipse.jface.viewers.ITreeSelection;

/**
 * Visibility expression for MO:DCA structure menu entries.
 */
public class IsModcaParserInChargeImperativeExpression {

	/**
	 * True if the license allows AFP editing and at least one selected element belongs to a MO:DCA parser
	 * without being the parser itself.
	 */
	@Evaluate
	public boolean evaluate(@Named(IServiceConstants.ACTIVE_SELECTION) ITreeSelection selection, License license) {
		if ((license.isTrial() || license.getFeatures().contains(Features.AFP_EDIT)) && selection != null && !selection.isEmpty()) {
			for (Iterator<?> iterator = selection.iterator(); iterator.hasNext();) {
				Object next = iterator.next();
				// The root parser element itself is excluded, so selecting only the parser root
				// returns false.
				if ((next instanceof L2ParentElement && ((L2ParentElement)next).getRootParser() instanceof ModcaParser && next != ((L2ParentElement)next).getRootParser()))
					return true;
			}
		}
		return false;
	}
}
