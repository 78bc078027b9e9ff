/*
 * Labels a table header record with its id, ": " and the trimmed table identifier value. If the
 * lookup throws L2Exception, the error is logged, the record gets an error marker and the
 * inherited label is used.
 */
package de.obvitix.lookup2.parsers.afp.rat.records;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.afp.rat.fields.TBLidTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordContext;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.plugins.api.L2Exception;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

public class TableHeader extends RichRecordContext {
	
	
	private final static CdoLogger			LOGGER						= new CdoLogger("Parser (AFP RAT)");
		
	
	/**
	 * Constructor.
	 * @param parent the parent
	 * @param tpl the template
	 */
	public TableHeader( L2ParentElement parent, RichRecordTpl tpl ) {
		super( parent, tpl );
	}


	/**
	 * Gets the label.
	 * @return the label
	 */
	@Override
	public String getLabel() {
		try {
			// Trimming drops padding around the identifier. Only an L2Exception from this line
			// reaches the catch.
			return getId() + ": " + ((RichField)findDownTpl(TBLidTpl.class)).getValue().toString().trim();
		} catch (L2Exception ex) {
			LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), getId(), this, ex.getLocalizedMessage(), ex);
			setMarker(Marker.ERROR);
			return super.getLabel();
		}
	}
	
}
