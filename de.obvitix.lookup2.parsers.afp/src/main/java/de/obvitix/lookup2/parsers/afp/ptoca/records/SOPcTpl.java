/*
 * Matches a chained text overprint sequence by type value 131 at position 1. The constructor sets
 * the names, icon, length template and that single check. constitute then appends the type, two
 * placeholder templates and the overprint settings template in order, and instantiate returns a
 * CSRecord bound to this template. The unchained variant is identical except that it checks 130.
 */
package de.obvitix.lookup2.parsers.afp.ptoca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.fields.CSLengthTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.fields.CSTypeTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.fields.OPSETNGSTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * Set Text Overprint (chained) (chain-flag 1)
 * 
 */
public class SOPcTpl extends RichRecordTpl implements IChainedCS {

	public final static SOPcTpl INSTANCE = new SOPcTpl(); 
	public SOPcTpl() {
		
		// Create a new type template instance...
		super( 
			"SOP", 
			"Set Text Overprint (chained)", 
			Icons.PTOCA_SDF.getImage(),
			(L2RichLengthTpl) CSLengthTpl.LENGTH
		);
		
		// Add some fix identifying checks to this type: 
		addCheck(
			new CheckFieldMatch(
				1, 
				CSTypeTpl.INSTANCE, 
				ValueFactory.createValue( Integer.valueOf( 131 ) )				
			)
		);
		
	}
	
	public void constitute() {		
		
		// Load basic type structure for: 
		//	- CScale Type
		//  - CScale Length
		//  - Placeholder
		//  - Placeholder
		//  - Overprint Settings
		addLazyElementTemplate( CSTypeTpl.INSTANCE );
		// Two placeholder templates of different fixed sizes sit between the type and the
		// settings, matching the two Placeholder entries listed above; the length itself comes
		// from the constructor.
		addLazyElementTemplate( PlaceholderTpl.FIXLEN_2 );
		addLazyElementTemplate( PlaceholderTpl.FIXLEN_1, false );
		addElementTemplate( OPSETNGSTpl.INSTANCE, false );		
	}
	
	@Override
	public RichRecord instantiate(L2ParentElement parent ) {
		return new CSRecord(parent, this);
	}
}
