/*
 * Record group context for one font index repeating group, labelled by the trimmed value of its
 * GCGID field. When looking up that field throws L2Exception, it logs the error with the window
 * context's hash, marks the group ERROR and falls back to the base label.
 */
package de.obvitix.lookup2.parsers.afp.foca.records;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.afp.foca.fields.GCGIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordContext;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.plugins.api.L2Exception;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

/**
 * Font Index Record Group Layout
 *
 */
public class FNIRG extends RichRecordContext {
	/**
	 * Logged under the same category name as FNNPart2RG.
	 */
	private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)");
	
	
	public FNIRG(L2ParentElement parentElement, RichRecordTpl template) {
		super(parentElement, template);
	}
	
	
	@Override
	public String getLabel() {
		try {
			// findDownTpl searches below this group for the element built from GCGIDTpl, which
			// FNIRGTpl adds as the group's first field.
			RichField fgcg = (RichField) findDownTpl(GCGIDTpl.class);
			return fgcg.getValue().toString().trim();
		} catch (L2Exception e) {
			LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), this.getId(), this, e.getLocalizedMessage(), e);
			// The ERROR marker keeps the failure visible on the element even though a label is
			// still returned.
			setMarker(Marker.ERROR);
			return super.getLabel();
		}
	}
}
