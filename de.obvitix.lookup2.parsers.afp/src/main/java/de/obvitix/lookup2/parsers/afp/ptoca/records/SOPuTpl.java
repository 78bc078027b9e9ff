/*
 * Handles an unchained text overprint sequence, recognized when position 1 holds type value 130,
 * one below the chained variant's 131. Construction registers the names, icon, shared length
 * template and this check. constitute adds the field templates in layout order, and instantiate
 * yields a generic CSRecord tied to this template.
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
 * Set Text Overprint (unchained) (chain-flag 0)
 * 
 */
public class SOPuTpl extends RichRecordTpl implements IUnchainedCS {

	/**
	 * Shared instance created at class initialization.
	 */
	public final static SOPuTpl INSTANCE = new SOPuTpl(); 
	public SOPuTpl() {
		
		// Create a new type template instance...
		super( 
			"SOP", 
			"Set Text Overprint (unchained)", 
			Icons.PTOCA_SDF.getImage(),
			(L2RichLengthTpl) CSLengthTpl.LENGTH
		);
		
		// Add some fix identifying checks to this type: 
		addCheck(
			new CheckFieldMatch(
				1, 
				CSTypeTpl.INSTANCE, 
				ValueFactory.createValue( Integer.valueOf( 130 ) )				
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
		// FIXLEN_2 then FIXLEN_1 cover the two Placeholder entries listed above, in that order,
		// before the overprint settings template.
		addLazyElementTemplate( PlaceholderTpl.FIXLEN_2 );
		addLazyElementTemplate( PlaceholderTpl.FIXLEN_1, false );
		addElementTemplate( OPSETNGSTpl.INSTANCE, false );
		
	}
		
	@Override
	public RichRecord instantiate(L2ParentElement parent ) {
		// No specialized record class is used, so the label comes unchanged from CSRecord.
		return new CSRecord(parent, this);
	}
}
