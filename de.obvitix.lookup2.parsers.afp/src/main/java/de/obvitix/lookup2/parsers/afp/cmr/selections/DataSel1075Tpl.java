/*
 * Defines the hidden selection template for the data of a CMR record of type x'1075'. The shared
 * INSTANCE is built once when the class loads. The constructor fixes the name, icon and length
 * rule, constitute adds the Data1075 and OffsetData1075 templates, and instantiate turns the
 * template into a plain RichSelection bound to its parent.
 */
package de.obvitix.lookup2.parsers.afp.cmr.selections;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.cmr.containers.Data1075Tpl;
import de.obvitix.lookup2.parsers.afp.cmr.records.OffsetData1075Tpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichSelection;
import de.obvitix.lookup2.parsers.impl.rich.RichSelectionTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/** * Fields-Selection for Data of a CMR-Record of Type x'1075' */
public class DataSel1075Tpl extends RichSelectionTpl{
	
	public static final DataSel1075Tpl INSTANCE			= new DataSel1075Tpl();
	
	/** * Constructor */
	public DataSel1075Tpl(){
		
        // The second argument is null, and the length rule is the shared FixedLengthTpl.LENGTH_4,
        // cast to the type the base constructor declares.
        super("DataSel1075", null, Icons.CMR_SDF.getImage(), (L2RichLengthTpl) FixedLengthTpl.LENGTH_4);
        
		setVisible(false);
	}

	@Override
	public void constitute() {
		// constituent
		addElementTemplate(Data1075Tpl.INSTANCE);
		addElementTemplate(OffsetData1075Tpl.INSTANCE);
	}
	
	@Override
	public RichSelection instantiate(L2ParentElement parent){
		return new RichSelection(parent, this);
	}
}
