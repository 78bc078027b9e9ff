/*
 * Matches an unchained intercharacter adjustment sequence, identified only by type value 194 at
 * position 1; the chained variant checks 195, one more. The constructor registers that check,
 * constitute appends the type, adjustment and direction templates in sequence, and instantiate
 * creates a plain CSRecord linked to this template.
 */
package de.obvitix.lookup2.parsers.afp.ptoca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.ptoca.fields.ADJSTMNTTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.fields.CSLengthTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.fields.CSTypeTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.fields.DIRCTIONTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * Set Intercharacter Adjustment (unchained) (chain-flag 0)
 * 
 */
public class SIAuTpl extends RichRecordTpl implements IUnchainedCS {

	/**
	 * Single shared instance, constructed with the check in place when the class loads.
	 */
	public final static SIAuTpl INSTANCE = new SIAuTpl(); 
	public SIAuTpl() {
		
		// Create a new type template instance...
		super( 
			"SIA", 
			"Set Intercharacter Adjustment (unchained)", 
			Icons.PTOCA_SDF.getImage(),
			(L2RichLengthTpl) CSLengthTpl.LENGTH
		);
		
		// Add some fix identifying checks to this type: 
		addCheck(
			new CheckFieldMatch(
				1, 
				CSTypeTpl.INSTANCE, 
				ValueFactory.createValue( Integer.valueOf( 194 ) )				
			)
		);
				
	}
	
	public void constitute() {		
		
		// Load basic type structure for: 
		//	- CScale Type
		//  - CScale Length
		//  - Adjustment
		//  - Direction
		addLazyElementTemplate( CSTypeTpl.INSTANCE );
		// No length template sits between type and adjustment; the length comes from the
		// CSLengthTpl.LENGTH given to the superclass.
		addElementTemplate( ADJSTMNTTpl.INSTANCE );
		addElementTemplate( DIRCTIONTpl.INSTANCE, false );
				
	}
		
	@Override
	public RichRecord instantiate(L2ParentElement parent ) {
		return new CSRecord(parent, this);
	}
}
