/*
 * Matches a chained intercharacter adjustment sequence. The constructor adds one check requiring
 * type value 195 at position 1, constitute appends the type, adjustment and direction field
 * templates in that order, and instantiate wraps the parsed data in a generic CSRecord. Its
 * unchained twin SIAuTpl differs only in its names and in the checked value, 194.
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
 * Set Intercharacter Adjustment (chained) (chain-flag 1)
 * 
 */
public class SIAcTpl extends RichRecordTpl implements IChainedCS {

	/**
	 * Shared instance built at class initialization, with the type check already registered.
	 */
	public final static SIAcTpl INSTANCE = new SIAcTpl(); 
	public SIAcTpl() {
		
		// Create a new type template instance...
		super( 
			"SIA", 
			"Set Intercharacter Adjustment (chained)", 
			Icons.PTOCA_SDF.getImage(),
			(L2RichLengthTpl) CSLengthTpl.LENGTH
		);
		
		// Add some fix identifying checks to this type: 
		addCheck(
			new CheckFieldMatch(
				1, 
				CSTypeTpl.INSTANCE, 
				ValueFactory.createValue( Integer.valueOf( 195 ) )				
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
		// No length template is added here because the constructor supplies CSLengthTpl.LENGTH.
		addElementTemplate( ADJSTMNTTpl.INSTANCE );
		addElementTemplate( DIRCTIONTpl.INSTANCE, false );
				
	}
		
	@Override
	public RichRecord instantiate(L2ParentElement parent ) {
		return new CSRecord(parent, this);
	}
}
