/*
 * Handles a color specification record with id 0x34 and color space 0x04, and creates it as a
 * plain RichRecord. The layout is the id, a FIXLEN_1 placeholder, the color space, a FIXLEN_4
 * placeholder, four size templates, and then the cyan, magenta, yellow and black values. Both
 * constructor checks must hold, so this template does not match a 0x34 record that has another
 * color space value.
 */
package de.obvitix.lookup2.parsers.afp.rat.records;

import de.obvitix.lookup2.parsers.afp.ColorSize1Tpl;
import de.obvitix.lookup2.parsers.afp.ColorSize2Tpl;
import de.obvitix.lookup2.parsers.afp.ColorSize3Tpl;
import de.obvitix.lookup2.parsers.afp.ColorSize4Tpl;
import de.obvitix.lookup2.parsers.afp.ColorSpaceTpl;
import de.obvitix.lookup2.parsers.afp.ColorValueCMYKBlackTpl;
import de.obvitix.lookup2.parsers.afp.ColorValueCMYKCyanTpl;
import de.obvitix.lookup2.parsers.afp.ColorValueCMYKMagentaTpl;
import de.obvitix.lookup2.parsers.afp.ColorValueCMYKYellowTpl;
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
 * This class holds the array of the color triplet in the CMYK color space.
 */
public class TV34_CMYKTpl extends RichRecordTpl
{

	public static final TV34_CMYKTpl INSTANCE = new TV34_CMYKTpl();


	public TV34_CMYKTpl()
	{
		super( "Color Specification", null, Icons.RAT_SDF.getImage(), (L2RichLengthTpl) RATShortLengthTpl.INSTANCE );
		addCheck( new CheckFieldMatch( 1, TVidTpl.INSTANCE, ValueFactory.createValue( 0x34 ) ) );
		// 0x04 sets this template apart from the other 0x34 templates, which demand 0x06, 0x08 or
		// 0x40 at this position.
		addCheck( new CheckFieldMatch( 3, ColorSpaceTpl.INSTANCE, ValueFactory.createValue( 0x04 ) ) );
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
		// With four size templates matching the four value templates, CMYK is the only variant
		// that has no placeholder between the sizes and the values.
		addElementTemplate( ColorSize4Tpl.INSTANCE );
		addElementTemplate( ColorValueCMYKCyanTpl.INSTANCE );
		addElementTemplate( ColorValueCMYKMagentaTpl.INSTANCE );
		addElementTemplate( ColorValueCMYKYellowTpl.INSTANCE );
		// Unlike the CIELAB and highlight variants, each value template here is added with the
		// one-argument form.
		addElementTemplate( ColorValueCMYKBlackTpl.INSTANCE );
	}


	@Override
	public RichRecord instantiate( L2ParentElement parent )
	{
		return new RichRecord( parent, this );
	}

}
