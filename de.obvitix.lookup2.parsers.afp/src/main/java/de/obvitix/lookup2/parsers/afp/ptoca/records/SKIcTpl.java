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
 * Set Key Information (chained) (chain-flag 1)
 * 
 */
public class SKIcTpl extends RichRecordTpl implements IChainedCS {

	/**
	 * Shared template instance for chained SKI records.
	 */
	public final static SKIcTpl INSTANCE = new SKIcTpl(); 
	/**
	 * Type code 155 marks the chained form; the unchained form uses 154 with the same layout.
	 */
	public SKIcTpl() {
		
		// Create a new type template instance...
		super( 
			"SKI", 
			"Set Key Information (chained)", 
			Icons.PTOCA_SDF.getImage(),
			(L2RichLengthTpl) CSLengthTpl.LENGTH
		);
		
		// Add some fix identifying checks to this type: 
		addCheck(
			new CheckFieldMatch(
				1, 
				CSTypeTpl.INSTANCE, 
				ValueFactory.createValue( Integer.valueOf( 155 ) )				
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
		// Four reserved bytes precede the key content, so the key starts after them.
		addLazyElementTemplate( PlaceholderTpl.FIXLEN_4 );
		// The key content follows the four-byte placeholder.
		addElementTemplate( KEYINFOTpl.INSTANCE );
		
	}
		
	@Override
	public RichRecord instantiate(L2ParentElement parent ) {
		// A plain CSRecord with the default label.
		return new CSRecord(parent, this);
	}
}
