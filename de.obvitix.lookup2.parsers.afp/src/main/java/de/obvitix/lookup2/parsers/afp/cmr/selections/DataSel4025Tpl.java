/*
 * Defines the hidden selection template for the data of a CMR record of type x'4025'. The shared
 * INSTANCE is built once when the class loads. The constructor sets the name, icon and length
 * rule, constitute registers the Data4025 and OffsetData4025 templates, and instantiate returns a
 * plain RichSelection for the supplied parent element.
 */
package de.obvitix.lookup2.parsers.afp.cmr.selections;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.cmr.records.Data4025Tpl;
import de.obvitix.lookup2.parsers.afp.cmr.records.OffsetData4025Tpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichSelection;
import de.obvitix.lookup2.parsers.impl.rich.RichSelectionTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/** * Fields-Selection for Data of a CMR-Record of Type x'4025' */
public class DataSel4025Tpl extends RichSelectionTpl{
	
	public static final DataSel4025Tpl INSTANCE			= new DataSel4025Tpl();
	
	/** * Constructor */
	public DataSel4025Tpl(){
		
        // Passes null as the second argument and the shared FixedLengthTpl.LENGTH_4 as the length
        // rule, cast to L2RichLengthTpl.
        super("DataSel4025", null, Icons.CMR_SDF.getImage(), (L2RichLengthTpl) FixedLengthTpl.LENGTH_4);
        
	    setVisible(false);
	}

	@Override
	public void constitute() {
		// constituents
		addElementTemplate(Data4025Tpl.INSTANCE);
		addElementTemplate(OffsetData4025Tpl.INSTANCE);
	}
	
	@Override
	public RichSelection instantiate(L2ParentElement parent){
		return new RichSelection(parent, this);
	}
}
