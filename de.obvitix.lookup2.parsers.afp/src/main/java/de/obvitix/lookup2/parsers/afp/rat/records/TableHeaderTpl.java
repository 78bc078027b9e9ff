/*
 * Matches table header records whose installed resource information field holds 0. It lays out the
 * table identifier, table type, UDTS, that information field and a RATRG container. Records
 * holding 1 there go to TableHeaderInstTpl, which adds installed-environment fields before the
 * container. Both templates create TableHeader records, so they share the identifier-based label.
 */
package de.obvitix.lookup2.parsers.afp.rat.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.rat.containers.RATRGContainerTpl;
import de.obvitix.lookup2.parsers.afp.rat.fields.InstInfTpl;
import de.obvitix.lookup2.parsers.afp.rat.fields.TBLidTpl;
import de.obvitix.lookup2.parsers.afp.rat.fields.TBLtpeTpl;
import de.obvitix.lookup2.parsers.afp.rat.lengths.RATLongLengthTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.UDTSTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
* Template for the Table Header record.
*
*/
public class TableHeaderTpl extends RichRecordTpl {
	
	
	/**
	 * Single shared instance, created when the class loads.
	 */
	public static final TableHeaderTpl INSTANCE					= new TableHeaderTpl();
	

	/**
	* Constructor.
	*/
	public TableHeaderTpl() {
		super (
						"Resource Access Table",
						null,
						Icons.RAT_SDF.getImage(),
						(L2RichLengthTpl) RATLongLengthTpl.INSTANCE
		);
		
		// Installed Resource Information (Index 17; 0 = not installed)
		addCheck(
						new CheckFieldMatch(17, InstInfTpl.INSTANCE, ValueFactory.createValue(0))
		);
		
	}


	/* (non-Javadoc)
	 * @see de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl#constitute()
	 */
	@Override
	public void constitute() {
		// Fields are registered in record order. The first four match the installed variant, which
		// differs only after InstInfTpl.
		addElementTemplate(TBLidTpl.INSTANCE);				// Table Identifier
		addElementTemplate(TBLtpeTpl.INSTANCE);				// Table Type
		addElementTemplate(UDTSTpl.INSTANCE);
		addElementTemplate(InstInfTpl.INSTANCE);				// Installed Resource Information
		addElementTemplate(RATRGContainerTpl.INSTANCE, false);
	}


	/* (non-Javadoc)
	 * @see de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl#instantiate(de.obvitix.lookup2.parsers.api.L2ParentElement)
	 */
	@Override
	@SuppressWarnings("synthetic-access")
	public RichRecord instantiate( L2ParentElement parent ) {
		// TableHeader rather than a plain RichRecord, so the label shows the table identifier.
		return new TableHeader( parent, this );
	}
	
}
