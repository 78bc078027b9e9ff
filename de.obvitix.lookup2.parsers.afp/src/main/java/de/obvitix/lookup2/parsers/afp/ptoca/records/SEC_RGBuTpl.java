/*
 * Recognizes an unchained extended text color control sequence in the RGB color space and lays out
 * its fields. The constructor registers the names, icon and shared length template, then adds two
 * checks a candidate must pass: type value 128 at position 1 and color space value 1 at position
 * 3. constitute then appends the field templates in layout order, and instantiate produces the
 * record object tied to this template.
 */
package de.obvitix.lookup2.parsers.afp.ptoca.records;

import de.obvitix.lookup2.parsers.afp.ColorSize1Tpl;
import de.obvitix.lookup2.parsers.afp.ColorSize2Tpl;
import de.obvitix.lookup2.parsers.afp.ColorSize3Tpl;
import de.obvitix.lookup2.parsers.afp.ColorSpaceTpl;
import de.obvitix.lookup2.parsers.afp.ColorValueRGBBlueTpl;
import de.obvitix.lookup2.parsers.afp.ColorValueRGBGreenTpl;
import de.obvitix.lookup2.parsers.afp.ColorValueRGBRedTpl;
import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.fields.CSLengthTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.fields.CSTypeTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * Set Extended Text Color (unchained) (chain-flag 0)
 * 
 */
public class SEC_RGBuTpl extends RichRecordTpl implements IUnchainedCS {

	/**
	 * Shared instance created when the class initializes, so it already carries both checks.
	 */
	public final static SEC_RGBuTpl INSTANCE = new SEC_RGBuTpl(); 
	public SEC_RGBuTpl() {
		
		// Create a new type template instance...
		super( 
			"SEC", 
			"Set Extended Text Color (unchained)", 
			Icons.PTOCA_SDF.getImage(),
			(L2RichLengthTpl) CSLengthTpl.LENGTH
		);
		
		// Add some fix identifying checks to this type: 
		addCheck(
			new CheckFieldMatch(
				1, 
				CSTypeTpl.INSTANCE, 
				ValueFactory.createValue( Integer.valueOf( 128 ) )				
			)
		);
		
		// This check narrows type 128 to color space 1, so a sequence of the same type with
		// another color space value fails this template.
		addCheck(
			new CheckFieldMatch(
				3, 
				ColorSpaceTpl.INSTANCE, 
				ValueFactory.createValue( Integer.valueOf( 1 ) )				
			)
		);
		
	}
	
	public void constitute() {		
		
		// Load basic type structure for: 
		//	- CScale Type
		//  - CScale Length
		//  - Colorspace
		//  - Placeholder
		//  - Color size1
		//  - Color size2
		//  - Color size3
		//  - Placeholder
		//  - Color 1 value
		//  - Color 2 value
		//  - Color 3 value
		//  - Placeholder		
		addLazyElementTemplate( CSTypeTpl.INSTANCE );
		// The CScale Length entry listed above has no call here; it comes from the
		// CSLengthTpl.LENGTH passed to the constructor.
		addLazyElementTemplate( PlaceholderTpl.FIXLEN_1 );
		addElementTemplate( ColorSpaceTpl.INSTANCE );
		
		addLazyElementTemplate( PlaceholderTpl.FIXLEN_4 );
		addElementTemplate( ColorSize1Tpl.INSTANCE );
		addElementTemplate( ColorSize2Tpl.INSTANCE );
		addElementTemplate( ColorSize3Tpl.INSTANCE );
		
		addLazyElementTemplate( PlaceholderTpl.FIXLEN_1 );
		addElementTemplate( ColorValueRGBRedTpl.INSTANCE );
		addElementTemplate( ColorValueRGBGreenTpl.INSTANCE );
		addElementTemplate( ColorValueRGBBlueTpl.INSTANCE );
		
		addLazyElementTemplate( PlaceholderTpl.FIXLEN_1, false );
				
	}
		
	@Override
	public RichRecord instantiate(L2ParentElement parent ) {
		// Returns a SEC_RGB bound to this template rather than a plain CSRecord.
		return new SEC_RGB(parent, this);
	}
}
