package de.obvitix.lookup2.parsers.afp.ptoca.records;

import de.obvitix.lookup2.parsers.afp.ColorValueOcaTpl;
import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.ptoca.fields.CSLengthTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.fields.CSTypeTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.fields.PRECSIONTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * Set Text Color (chained) (chain-flag 1)
 * 
 */
public class STCcTpl extends RichRecordTpl implements IChainedCS {

	/**
	 * Shared template instance for chained STC records.
	 */
	public final static STCcTpl INSTANCE = new STCcTpl(); 
	/**
	 * Type code 117 marks the chained form; the unchained form is 116.
	 */
	public STCcTpl() {
		
		// Create a new type template instance...
		super( 
			"STC", 
			"Set Text Color (chained)", 
			Icons.PTOCA_SDF.getImage(),
			(L2RichLengthTpl) CSLengthTpl.LENGTH
		);
		
		// Add some fix identifying checks to this type: 
		addCheck(
			new CheckFieldMatch(
				1, 
				CSTypeTpl.INSTANCE, 
				ValueFactory.createValue( Integer.valueOf( 117 ) )				
			)
		);
				
	}
	
	public void constitute() {		
		
		// Load basic type structure for: 
		//	- CScale Type
		//  - CScale Length
		//  - Color Value
		//  - Precision		
		addLazyElementTemplate( CSTypeTpl.INSTANCE );
		// The colour value must stay here, since STC looks it up by its template class for the
		// label.
		addElementTemplate( ColorValueOcaTpl.INSTANCE );
		// Precision is the final field and is passed false.
		addElementTemplate( PRECSIONTpl.INSTANCE, false );
		
	}
		
	@Override
	public RichRecord instantiate(L2ParentElement parent ) {
		// STC, not CSRecord, so the label shows the colour's description.
		return new STC(parent, this);
	}
}
