/*
 * Describes one color-specification entry. The constructor gives it a name, an icon and a short
 * length template, and registers two field checks. A record matches only when the TV-ID field
 * holds 52 and the color space field holds 1, so other color spaces fall to other templates.
 * constitute lists the element templates in field order, and instantiate wraps each match in a
 * plain RichRecord.
 */
package de.obvitix.lookup2.parsers.afp.rat.records;

import de.obvitix.lookup2.parsers.afp.ColorSize1Tpl;
import de.obvitix.lookup2.parsers.afp.ColorSize2Tpl;
import de.obvitix.lookup2.parsers.afp.ColorSize3Tpl;
import de.obvitix.lookup2.parsers.afp.ColorSpaceTpl;
import de.obvitix.lookup2.parsers.afp.ColorValueRGBBlueTpl;
import de.obvitix.lookup2.parsers.afp.ColorValueRGBGreenTpl;
import de.obvitix.lookup2.parsers.afp.ColorValueRGBRedTpl;
import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.rat.fields.TVidTpl;
import de.obvitix.lookup2.parsers.afp.rat.lengths.RATShortLengthTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
* Template for the RAT_TRIP34 record.
*
*/
public class TV34_RGBTpl extends RichRecordTpl {
	
		
	/**
	 * Shared instance built when the class loads. The constructor stays public, so more instances
	 * can still be made.
	 */
	public static final TV34_RGBTpl	INSTANCE				= new TV34_RGBTpl();
	
	
	/**
	* Constructor.
	*/
	public TV34_RGBTpl() {
		super (	
						"Color Specification",
						null,
						Icons.RAT_SDF.getImage(),
						(L2RichLengthTpl) RATShortLengthTpl.INSTANCE
		);
		
		// TV-ID (tv = 52)
		addCheck(
						new CheckFieldMatch(1, TVidTpl.INSTANCE, ValueFactory.createValue(52))
		);
	
		
		// ColorSpace (Index = 1)
		addCheck(
						new CheckFieldMatch(3, ColorSpaceTpl.INSTANCE, ValueFactory.createValue(1))
		);
		
	}


	@Override
	public void constitute() {
		// The calls register templates in record order, as the trailing comments mark. TV-ID, gaps
		// and reserved bytes go in as lazy templates, while the shown color fields are added
		// normally.
		addLazyElementTemplate(TVidTpl.INSTANCE);
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_1);
		addElementTemplate(ColorSpaceTpl.INSTANCE);
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_4);		// Reserved
		addElementTemplate(ColorSize1Tpl.INSTANCE);				// Color Component 1 Bit Length
		addElementTemplate(ColorSize2Tpl.INSTANCE);				// Color Component 2 Bit Length
		addElementTemplate(ColorSize3Tpl.INSTANCE);				// Color Component 3 Bit Length
		// The fourth component length is kept only as a lazy one-byte placeholder. Sizes and
		// values follow for three components alone.
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_1);		// Color Component 4 Bit Length
		addElementTemplate(ColorValueRGBRedTpl.INSTANCE);			// Red value
		addElementTemplate(ColorValueRGBGreenTpl.INSTANCE);		// Green value
		addElementTemplate(ColorValueRGBBlueTpl.INSTANCE);		// Blue value
	}


	@Override
	public RichRecord instantiate( L2ParentElement parent ) {
		// A generic RichRecord tied to this template; table header templates create TableHeader
		// instead.
		return new RichRecord( parent, this );
	}

}
