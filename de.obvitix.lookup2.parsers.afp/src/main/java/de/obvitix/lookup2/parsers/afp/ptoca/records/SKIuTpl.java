package de.obvitix.lookup2.parsers.afp.ptoca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.fields.CSLengthTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.fields.CSTypeTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.fields.KEYINFOTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * Set Key Information (unchained) (chain-flag 0)
 * 
 */
public class SKIuTpl extends RichRecordTpl implements IUnchainedCS {

	/**
	 * Shared template instance for unchained SKI records.
	 */
	public final static SKIuTpl INSTANCE = new SKIuTpl(); 
	/**
	 * Type code 154 marks the unchained form, one below the chained 155.
	 */
	public SKIuTpl() {
		
		// Create a new type template instance...
		super( 
			"SKI", 
			"Set Key Information (unchained)", 
			Icons.PTOCA_SDF.getImage(),
			(L2RichLengthTpl) CSLengthTpl.LENGTH
		);
		
		// Add some fix identifying checks to this type: 
		addCheck(
			new CheckFieldMatch(
				1, 
				CSTypeTpl.INSTANCE, 
				ValueFactory.createValue( Integer.valueOf( 154 ) )				
			)
		);
				
	}
	
	public void constitute() {		
		
		// Load basic type structure for: 
		//	- CScale Type
		//  - CScale Length
		//  - Placeholder
		//  - Key content
		addLazyElementTemplate( CSTypeTpl.INSTANCE );
		// Four reserved bytes precede the key content.
		addLazyElementTemplate( PlaceholderTpl.FIXLEN_4 );
		addElementTemplate( KEYINFOTpl.INSTANCE );
		
	}
		
	@Override
	public RichRecord instantiate(L2ParentElement parent ) {
		// A plain CSRecord with the default label.
		return new CSRecord(parent, this);
	}
}
