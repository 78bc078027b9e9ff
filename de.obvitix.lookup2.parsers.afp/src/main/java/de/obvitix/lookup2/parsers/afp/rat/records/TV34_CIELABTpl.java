/*
 * Matches a color specification record with id 0x34 whose color space field holds 0x08, and
 * creates it as a plain RichRecord. The CMYK, highlight and OCA templates use the same id and
 * display name. They differ only in the color space value their second check demands: CMYK 0x04,
 * highlight 0x06, CIELAB 0x08 and OCA 0x40. Both checks must refer to the positions that
 * constitute gives the id and color space templates.
 */
package de.obvitix.lookup2.parsers.afp.rat.records;

import de.obvitix.lookup2.parsers.afp.ColorSize1Tpl;
import de.obvitix.lookup2.parsers.afp.ColorSize2Tpl;
import de.obvitix.lookup2.parsers.afp.ColorSize3Tpl;
import de.obvitix.lookup2.parsers.afp.ColorSpaceTpl;
import de.obvitix.lookup2.parsers.afp.ColorValueCIELabChromATpl;
import de.obvitix.lookup2.parsers.afp.ColorValueCIELabChromBTpl;
import de.obvitix.lookup2.parsers.afp.ColorValueCIELabLumTpl;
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
 * This class holds the array of the color triplet in the CIELAB color space.
 */
public class TV34_CIELABTpl extends RichRecordTpl
{

	public static final TV34_CIELABTpl INSTANCE = new TV34_CIELABTpl();


	public TV34_CIELABTpl()
	{
		super( "Color Specification", null, Icons.RAT_SDF.getImage(), (L2RichLengthTpl) RATShortLengthTpl.INSTANCE );
		addCheck( new CheckFieldMatch( 1, TVidTpl.INSTANCE, ValueFactory.createValue( 0x34 ) ) );
		// ColorSpaceTpl holds position 3 because the id and one placeholder come before it. Adding
		// or removing a template ahead of it would make this check look at a different element.
		addCheck( new CheckFieldMatch( 3, ColorSpaceTpl.INSTANCE, ValueFactory.createValue( 0x08 ) ) );
	}


	public void constitute()
	{
		addLazyElementTemplate( TVidTpl.INSTANCE );
		addLazyElementTemplate( PlaceholderTpl.FIXLEN_1 );
		addElementTemplate( ColorSpaceTpl.INSTANCE );
		addLazyElementTemplate( PlaceholderTpl.FIXLEN_4 );
		addElementTemplate( ColorSize1Tpl.INSTANCE );
		addElementTemplate( ColorSize2Tpl.INSTANCE );
		addElementTemplate( ColorSize3Tpl.INSTANCE );
		// Three size templates and this FIXLEN_1 placeholder come before the values here, where
		// the CMYK variant has four size templates.
		addLazyElementTemplate( PlaceholderTpl.FIXLEN_1 );
		addElementTemplate( ColorValueCIELabLumTpl.INSTANCE );
		addElementTemplate( ColorValueCIELabChromATpl.INSTANCE, false );
		addElementTemplate( ColorValueCIELabChromBTpl.INSTANCE, false );
	}


	@Override
	public RichRecord instantiate( L2ParentElement parent )
	{
		return new RichRecord( parent, this );
	}

}
