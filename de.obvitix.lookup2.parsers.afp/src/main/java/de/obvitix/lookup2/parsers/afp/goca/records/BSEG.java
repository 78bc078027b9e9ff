/*
 * Record for a Begin Segment order that extracts a display name from its segment-name field after
 * reading and folds it into the label. afterRead runs the base processing first and only looks for
 * the name when that succeeded. Read failures are logged and mark the record as an error without
 * changing the boolean result. The name can also be set directly through setName, and getLabel
 * uses whatever value is current.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.afp.goca.fields.SegmentNameTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.plugins.api.L2Exception;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

public class BSEG extends RichRecord {
	
	private final static CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)");
	
	/**
	 * Null until afterRead finds a non-empty segment name; getLabel treats null and empty alike.
	 */
	private String name = null;

	public BSEG(L2ParentElement parent, RichRecordTpl tpl) {
		super(parent, tpl);
	}
	
	@Override
	public boolean afterRead() {
		boolean result = super.afterRead();
		if (!result)
			return result;
		
		// When no segment-name field exists below this record, name keeps its previous value and
		// the label is the bare id.
		RichField segmentName = (RichField) findDownTpl(SegmentNameTpl.class); 
		if (segmentName != null) {
			try {
				// The trimmed text is stored before the byte check, so a failure in getChunk below
				// leaves this text as the name.
				name = segmentName.getValue().toString().trim();
				if (name == null || name.isEmpty()) 
					return result;

				// a name starting with 0xFFFF is shown as "*"
				byte[] bytes = segmentName.getChunk().getBytes();
				// Both of the first two bytes must be 0xFF; a one-byte chunk or any other prefix
				// keeps the decoded text.
				if (bytes.length <= 1 || bytes[0] != (byte) 0xFF || bytes[1] != (byte) 0xFF)
					return result;
				
				name = "*";
			} catch (L2Exception e) {
				// Logged against the hash code of the MTrimmedWindow context variable and the
				// field; the record is marked but afterRead still returns the base result.
				LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), segmentName.getId(), segmentName, e.getLocalizedMessage(), e);
				setMarker(Marker.ERROR);
			}
		}
		
		return result;
	}
	
	@Override
	public String getLabel() {
		// For example, id BSEG with name ABC gives "BSEG: ABC", while a null or empty name gives
		// just "BSEG".
		return getId() + (name == null || name.isEmpty() ? "" : ": " + name);
	}

	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		this.name = name;
	}
}
