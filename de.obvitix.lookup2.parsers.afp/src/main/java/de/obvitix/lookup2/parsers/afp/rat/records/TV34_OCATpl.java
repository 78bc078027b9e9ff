/*
 * Handles a color specification record with id 0x34 and color space 0x40, and creates it as a
 * plain RichRecord. Of the color variants, it uses the fewest templates: the shared prefix, a
 * single size template, a FIXLEN_3 placeholder and one OCA value.
 */
package de.obvitix.lookup2.parsers.afp.rat.records;

import de.obvitix.lookup2.parsers.afp.ColorSize1Tpl;
import de.obvitix.lookup2.parsers.afp.ColorSpaceTpl;
import de.obvitix.lookup2.parsers.afp.ColorValueOcaTpl;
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
 * This class holds the array of the color triplet in the OCA color space.
 */
public class TV34_OCATpl extends RichRecordTpl
{

	public static final TV34_OCATpl INSTANCE = new TV34_OCATpl();


	public TV34_OCATpl()
	{
		super( "Color Specification", null, Icons.RAT_SDF.getImage(), (L2RichLengthTpl) RATShortLengthTpl.INSTANCE );
		addCheck( new CheckFieldMatch( 1, TVidTpl.INSTANCE, ValueFactory.createValue( 0x34 ) ) );
		// This template applies, rather than another 0x34 variant, only when 0x40 is read at
		// position 3, the ColorSpaceTpl slot.
		addCheck( new CheckFieldMatch( 3, ColorSpaceTpl.INSTANCE, ValueFactory.createValue( 0x40 ) ) );
	}


	public void constitute()
	{
		addLazyElementTemplate( TVidTpl.INSTANCE );
		addLazyElementTemplate( PlaceholderTpl.FIXLEN_1 );
		addElementTemplate( ColorSpaceTpl.INSTANCE );
		addLazyElementTemplate( PlaceholderTpl.FIXLEN_4 );
		addElementTemplate( ColorSize1Tpl.INSTANCE );
		// One size template and FIXLEN_3 fill the place that four size templates take in the CMYK
		// variant.
		addLazyElementTemplate( PlaceholderTpl.FIXLEN_3 );
		addElementTemplate( ColorValueOcaTpl.INSTANCE );
	}


	@Override
	public RichRecord instantiate( L2ParentElement parent )
	{
		// A plain RichRecord is used here, unlike TV24ObjectTpl, which returns its own TV24Object.
		return new RichRecord( parent, this );
	}

}
