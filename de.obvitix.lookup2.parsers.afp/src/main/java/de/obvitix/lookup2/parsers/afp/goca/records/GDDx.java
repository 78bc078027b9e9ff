/*
 * Record type for unknown self-defining fields, created by GDDxTpl; it overrides only the label.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.afp.Messages;
import de.obvitix.lookup2.parsers.afp.goca.fields.SDFId;
import de.obvitix.lookup2.parsers.afp.goca.fields.SDFIdTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

public class GDDx extends RichRecord {
	
	private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)");	
	
	public GDDx(L2ParentElement parent, RichRecordTpl tpl) {
		super(parent, tpl);
	}
	
	@Override
	public String getLabel() {
		// The error marker is set on every label request, before the lookup and whether or not an
		// SDF identifier is found.
		setMarker(Marker.ERROR);
		
		 SDFId controlId = (SDFId) findDownTpl(SDFIdTpl.class);
		 if (controlId != null) {
			 // When an identifier is present, each call logs a warning tagged with the hash code
			 // of the context window. It then returns the id followed by the printed identifier in
			 // parentheses, so id X with value Y gives "X (Y)".
			 MTrimmedWindow window = getContextVariable(MTrimmedWindow.class);
			 LOGGER.warn(window.hashCode(), this.getClass().getSimpleName(), this, Messages.getString("UNKNOWN_CONTROL_INSTRUCTION"), new String[] { controlId.printValue() });
			 return getId()+" ("+controlId.printValue()+")";
		 }
		 
		return super.getLabel();
	}
}
