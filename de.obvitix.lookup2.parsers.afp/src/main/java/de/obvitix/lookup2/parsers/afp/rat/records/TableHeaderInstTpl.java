package de.obvitix.lookup2.parsers.afp.rat.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.rat.containers.RATRGContainerTpl;
import de.obvitix.lookup2.parsers.afp.rat.fields.InstInfTpl;
import de.obvitix.lookup2.parsers.afp.rat.fields.InstModTpl;
import de.obvitix.lookup2.parsers.afp.rat.fields.InstNmeTpl;
import de.obvitix.lookup2.parsers.afp.rat.fields.InstRelTpl;
import de.obvitix.lookup2.parsers.afp.rat.fields.InstSrvTpl;
import de.obvitix.lookup2.parsers.afp.rat.fields.InstVrsTpl;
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
* Template for the RAT entries in an installed environment when 'Installed Resource Environment Type',
* 'Table Identifier' and 'Installed Resource Information' are present.
*
*/
public class TableHeaderInstTpl extends RichRecordTpl {
	
	
	/**
	 * Shared instance used when the installed-resource flag is 1.
	 */
	public static final TableHeaderInstTpl INSTANCE					= new TableHeaderInstTpl();
	

	/**
	* Constructor.
	*/
	public TableHeaderInstTpl() {
		// The title and length template match TableHeaderTpl. The two templates differ only in the
		// check value at index 17 and in the extra installed-environment fields.
		super (
						"Resource Access Table",
						null,
						Icons.RAT_SDF.getImage(),
						(L2RichLengthTpl) RATLongLengthTpl.INSTANCE
		);
		
		// Installed Resource Information (Index 17; 1 = installed)
		addCheck(
						new CheckFieldMatch(17, InstInfTpl.INSTANCE, ValueFactory.createValue(1))
		);
		
	}


	/* (non-Javadoc)
	 * @see de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl#constitute()
	 */
	@Override
	public void constitute() {
		// Order matters: the check at index 17 expects InstInfTpl at that position, so inserting
		// or removing fields before it breaks matching.
		addElementTemplate(TBLidTpl.INSTANCE);				// Table Identifier
		addElementTemplate(TBLtpeTpl.INSTANCE);				// Table Type
		addElementTemplate(UDTSTpl.INSTANCE);
		addElementTemplate(InstInfTpl.INSTANCE);				// Installed Resource Information
		addElementTemplate(InstNmeTpl.INSTANCE);			// Installed Resource Environment Type
		addElementTemplate(InstVrsTpl.INSTANCE);			// Installed Resource Environment Version
		addElementTemplate(InstRelTpl.INSTANCE);				// Installed Resource Environment Release
		addElementTemplate(InstModTpl.INSTANCE);			// Installed Resource Environment Modification
		addElementTemplate(InstSrvTpl.INSTANCE);				// Reserved
		// Lazy placeholder for the internal record length. It is skipped over, not interpreted.
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_4);					// Internal Record Length (do not use!)
		// The repeating-group container is added last, with false as the second argument, unlike
		// every other element here.
		addElementTemplate(RATRGContainerTpl.INSTANCE, false);
	}


	/* (non-Javadoc)
	 * @see de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl#instantiate(de.obvitix.lookup2.parsers.api.L2ParentElement)
	 */
	@Override
	@SuppressWarnings("synthetic-access")
	public RichRecord instantiate( L2ParentElement parent ) {
		// Both table header templates produce TableHeader, so they share the same labeling
		// behavior.
		return new TableHeader( parent, this );
	}
	
}
