/*
 * Labels a TTC font index record as its id, a colon and the trimmed FontIndexTpl child value. If
 * no such child is found, or reading it throws an L2Exception, the inherited label is used, and
 * the exception case is also logged and marks the record ERROR. Search strings come from the
 * parent class.
 */
package de.obvitix.lookup2.parsers.afp.rat.records;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.afp.rat.fields.FontIndexTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordContext;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.plugins.api.L2Exception;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

public class TV1A extends RichRecordContext {

	private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP RAT)"); 
	
	public TV1A(final L2ParentElement pParent, RichRecordTpl pTemplate) {
		super(pParent, pTemplate);
	}
	
	@Override
	public String getLabel() {
		final RichField element = (RichField) findDownTpl(FontIndexTpl.class);
		if (element != null) {
			try {
				// No 32-character cut is applied here, unlike the name-based records.
				return getId() + ": " + element.getValue().toString().trim();
			} catch (L2Exception e) {
				LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), getId(), this, e.getLocalizedMessage(), e);
				setMarker(Marker.ERROR);
			}
		}
		
		return super.getLabel();
	}
	
}
