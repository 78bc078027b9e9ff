/*
 * Handles a color specification record with id 0x34 and color space 0x06, and creates it as a
 * plain RichRecord. After the shared prefix of id, placeholder, color space and FIXLEN_4 come two
 * size templates, a FIXLEN_2 placeholder, a highlight number and a coverage value. The two checks
 * refer to the id at position 1 and the color space at position 3.
 */
package de.obvitix.lookup2.parsers.afp.rat.records;

import de.obvitix.lookup2.parsers.afp.ColorSize1Tpl;
import de.obvitix.lookup2.parsers.afp.ColorSize2Tpl;
import de.obvitix.lookup2.parsers.afp.ColorSpaceTpl;
import de.obvitix.lookup2.parsers.afp.ColorValueHighlightCoverageTpl;
import de.obvitix.lookup2.parsers.afp.ColorValueHighlightNumberTpl;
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
 * This class holds the array of the color triplet in the highlight color space.
 */
public class TV34_HLGHTTpl extends RichRecordTpl
{

	public static final TV34_HLGHTTpl INSTANCE = new TV34_HLGHTTpl();


	public TV34_HLGHTTpl()
	{
		super( "Color Specification", null, Icons.RAT_SDF.getImage(), (L2RichLengthTpl) RATShortLengthTpl.INSTANCE );
		addCheck( new CheckFieldMatch( 1, TVidTpl.INSTANCE, ValueFactory.createValue( 0x34 ) ) );
		addCheck( new CheckFieldMatch( 3, ColorSpaceTpl.INSTANCE, ValueFactory.createValue( 0x06 ) ) );
	}


	public void constitute()
	{
		addLazyElementTemplate( TVidTpl.INSTANCE );
		addLazyElementTemplate( PlaceholderTpl.FIXLEN_1 );
		addElementTemplate( ColorSpaceTpl.INSTANCE );
		addLazyElementTemplate( PlaceholderTpl.FIXLEN_4 );
		addElementTemplate( ColorSize1Tpl.INSTANCE );
		addElementTemplate( ColorSize2Tpl.INSTANCE );
		// Two size templates and this FIXLEN_2 placeholder stand where the CMYK variant has four
		// size templates.
		addLazyElementTemplate( PlaceholderTpl.FIXLEN_2 );
		addElementTemplate( ColorValueHighlightNumberTpl.INSTANCE );
		// Coverage is the only element in this template that is added with the false flag.
		addElementTemplate( ColorValueHighlightCoverageTpl.INSTANCE, false );
	}


	@Override
	public RichRecord instantiate( L2ParentElement parent )
	{
		return new RichRecord( parent, this );
	}

}
