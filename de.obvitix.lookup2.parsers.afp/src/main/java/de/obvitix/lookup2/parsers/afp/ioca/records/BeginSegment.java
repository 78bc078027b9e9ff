/*
 * Record that turns its segment id into a display name. AfterRead lets the superclass finish, then
 * searches below itself for a SegmentIdTpl field and stores its trimmed value. GetLabel then
 * appends that value to the id.
 */
package de.obvitix.lookup2.parsers.afp.ioca.records;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.afp.ioca.fields.SegmentIdTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.plugins.api.L2Exception;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

/**
 * The Class BeginSegment.
 */
public class BeginSegment extends RichRecord {
	
	private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)");
	
	private String name;

	/**
	 * Instantiates a new begin segment.
	 *
	 * @param parent the parent
	 * @param parentTemplate the parent template
	 */
	public BeginSegment(L2ParentElement parent, RichRecordTpl parentTemplate) {
		super(parent, parentTemplate);
		name = null;
	}

	@Override
	public boolean afterRead() {
		boolean proceed = super.afterRead();
		// If the superclass returns false, the segment id is skipped and false is passed on.
		if (!proceed) {
			return proceed;
		}
		
		RichField segId = (RichField) findDownTpl(SegmentIdTpl.class);
		if (segId != null) {
			try {
				name = segId.getValue().toString().trim();
			} catch (L2Exception e) {
				// A failed value read is logged and marks the record as ERROR, yet afterRead still
				// returns true so reading goes on.
				LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), segId.getId(), segId, e.getLocalizedMessage(), e);
				setMarker(Marker.ERROR);
			}
		}
			
		return proceed;
	}

	@Override
	public String getLabel() {
		// Example: id X with a segment id of "  A " gives "X: A"; a missing or all-blank segment
		// id leaves just X.
		return getId() + (name != null && !name.isEmpty() ? ": " + name : "");
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
