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
 * Set Text Color (unchained) (chain-flag 0)
 * 
 */
public class STCuTpl extends RichRecordTpl implements IUnchainedCS {

	/**
	 * Shared template instance for unchained STC records.
	 */
	public final static STCuTpl INSTANCE = new STCuTpl(); 
	/**
	 * Type code 116 marks the unchained form, one below the chained 117.
	 */
	public STCuTpl() {
		
		// Create a new type template instance...
		super( 
			"STC", 
			"Set Text Color (unchained)", 
			Icons.PTOCA_SDF.getImage(),
			(L2RichLengthTpl) CSLengthTpl.LENGTH
		);
		
		// Add some fix identifying checks to this type: 
		addCheck(
			new CheckFieldMatch(
				1, 
				CSTypeTpl.INSTANCE, 
				ValueFactory.createValue( Integer.valueOf( 116 ) )				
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
