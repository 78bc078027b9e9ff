/*
 * Defines the hidden selection template for the data of a CMR record of type x'3025'. It is the
 * only template among these whose instantiate returns DataSel3025 rather than a plain
 * RichSelection. That subclass publishes the record's field type before reading, and constitute
 * adds Data3025 and OffsetData3025 as constituents.
 */
package de.obvitix.lookup2.parsers.afp.cmr.selections;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.cmr.records.OffsetData3025Tpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichSelection;
import de.obvitix.lookup2.parsers.impl.rich.RichSelectionTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/** * Fields-Selection for Data of a CMR-Record of Type x'3025' */
public class DataSel3025Tpl extends RichSelectionTpl{
	
	public static final DataSel3025Tpl INSTANCE			= new DataSel3025Tpl();
	
	/** * Constructor */
	public DataSel3025Tpl(){
        // The second argument is null, and the shared FixedLengthTpl.LENGTH_4 serves as the length
        // rule.
        super("DataSel3025", null, Icons.CMR_SDF.getImage(), (L2RichLengthTpl) FixedLengthTpl.LENGTH_4);
		setVisible(false);
	}

	@Override
	public void constitute() {
		// constituents
		addElementTemplate(Data3025Tpl.INSTANCE);
		addElementTemplate(OffsetData3025Tpl.INSTANCE);
	}
	
	@Override
	public RichSelection instantiate(L2ParentElement parent){
		// Returns the subclass, so that its beforeRead hook runs for every selection built from
		// this template.
		return new DataSel3025(parent, this);
	}
}
