/*
 * Record for tags of the unknown-tag template. After a read that the Tag superclass accepts, it
 * logs a fatal message naming the tag ID and marks the record as an error. Its label shows the tag
 * ID value in the same form as TagFxxx.
 */
package de.obvitix.lookup2.parsers.afp.cmr.records;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.afp.Messages;
import de.obvitix.lookup2.parsers.afp.cmr.fields.TagIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

/**
 * Unknown Tag
 */
public class TagXxxx extends Tag {

	private static final CdoLogger  LOGGER = new CdoLogger( "Parser (AFP CMR)" );
	
	public TagXxxx(L2ParentElement parent, RichRecordTpl tpl) {
		super(parent, tpl);
	}

	@Override
	public boolean afterRead() {
		boolean result = super.afterRead();
		// A false result from Tag.afterRead is passed through unchanged, with no logging and no
		// marker.
		if(result == false) {
			return result;
		}
		RichField id = (RichField)findDownTpl(TagIDTpl.class);
		
		if(id != null)
			LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(),
					getId(), this, Messages.getString("UNKNOWN_CMR_TAG"), new String[] { id.printValue() });
		// Set even when no tag ID element is found and nothing was logged.
		setMarker(Marker.ERROR);
		return result;
	}
	
	@Override
	public String getLabel() {
		RichField id = (RichField)findDownTpl(TagIDTpl.class);
		if(id != null) {
			return getId() + " (<" + id.printValue() + ">)";
		}
		return super.getLabel();
	}
	
}
