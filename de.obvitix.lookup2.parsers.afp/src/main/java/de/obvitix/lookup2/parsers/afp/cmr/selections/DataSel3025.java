/*
 * Provides the runtime selection for CMR records of type x'3025'. Before its content is read, it
 * looks up the value of the CMRFieldType field below its parent and publishes it as the global
 * context variable "CMRTag3025FieldType". Constituents read after this point can then consult it.
 * DataSel3025Tpl.instantiate is the place that creates this class.
 */
package de.obvitix.lookup2.parsers.afp.cmr.selections;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.afp.cmr.fields.CMRFieldTypeTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.api.rich.L2RichParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichSelection;
import de.obvitix.lookup2.parsers.impl.rich.RichSelectionTpl;
import de.obvitix.lookup2.plugins.api.L2Exception;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

/** * Fields-Selection for Data of a CMR-Record of Type x'3025' */
public class DataSel3025 extends RichSelection{
	
	private static final CdoLogger LOGGER			
			= new CdoLogger("Parser (AFP CMR)");

	/** * Constructor */
	public DataSel3025(L2ParentElement parent, RichSelectionTpl template) {
		super(parent, template);
	}

	@Override
	public boolean beforeRead() {
		
		try{
			// The parent must be an L2RichParentElement, and the element found for CMRFieldTypeTpl
			// must be a RichField. Only L2Exception is caught, so a failed cast propagates out of
			// beforeRead.
			this.setGlobalContextVariable(
					"CMRTag3025FieldType", 
					((RichField) ((L2RichParentElement) getParent())
									.findDownTpl(CMRFieldTypeTpl.class))
													.getValue()
				);
		} catch(L2Exception e){
			// The failure is logged as fatal, keyed by the hash code of the MTrimmedWindow context
			// variable, and the selection is marked ERROR. In that case the global variable is not
			// set by this call.
			LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), getId(), this, e.getLocalizedMessage(), e);
			setMarker(Marker.ERROR);
		}
				
		// True is returned on both the success path and the caught-failure path.
		return true;
	}
}
