package de.obvitix.lookup2.parsers.afp.ptoca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.ptoca.fields.CSLengthTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.fields.CSTypeTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.fields.DSPLCMNTTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * Set Inline Margin (chained) (chain-flag 1)
 * 
 */
public class SIMcTpl extends RichRecordTpl implements IChainedCS {

	/**
	 * Shared template instance for chained SIM records.
	 */
	public final static SIMcTpl INSTANCE = new SIMcTpl(); 
	/**
	 * Matched only by a type byte of 193; the unchained form uses 192 with an otherwise identical
	 * layout.
	 */
	public SIMcTpl() {
		
		// Create a new type template instance...
		super( 
			"SIM", 
			"Set Inline Margin (chained)", 
			Icons.PTOCA_SDF.getImage(),
			(L2RichLengthTpl) CSLengthTpl.LENGTH
		);
		
		// Add some fix identifying checks to this type: 
		addCheck(
			new CheckFieldMatch(
				1, 
				CSTypeTpl.INSTANCE, 
				ValueFactory.createValue( Integer.valueOf( 193 ) )				
			)
		);
				
	}
	
	public void constitute() {		
		
		// Load basic type structure for: 
		//	- CScale Type
		//  - CScale Length
		//  - Displacement
		addLazyElementTemplate( CSTypeTpl.INSTANCE );
		// The displacement is the only data field after the type and length.
		addElementTemplate( DSPLCMNTTpl.INSTANCE );
		
	}
		
	@Override
	public RichRecord instantiate(L2ParentElement parent ) {
		// A plain CSRecord with the default label.
		return new CSRecord(parent, this);
	}
}
