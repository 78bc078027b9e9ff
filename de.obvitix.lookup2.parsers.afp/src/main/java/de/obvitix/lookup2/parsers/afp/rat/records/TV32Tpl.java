/*
 * Lays out an object container presentation space size record with id 0x32 and creates it as a
 * plain RichRecord. After the id and a FIXLEN_2 placeholder come a PDF size field, the X and Y
 * object container base fields, the X and Y units, and the X and Y presentation space sizes. The
 * constructor sets the id check and constitute sets the element order.
 */
package de.obvitix.lookup2.parsers.afp.rat.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.rat.fields.TVidTpl;
import de.obvitix.lookup2.parsers.afp.rat.lengths.RATShortLengthTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.PDFSizeTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.XocBaseTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.XocUnitsTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.XpsSizeTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.YocBaseTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.YocUnitsTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.YpsSizeTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * Object Container Presentation Space Size
 */
public class TV32Tpl extends RichRecordTpl
{

	/**
	 * This shared instance is built when the class initializes. The constructor is public, so
	 * other code can still create further instances.
	 */
	public static final TV32Tpl INSTANCE = new TV32Tpl();


	public TV32Tpl()
	{
		super( "Object Container Presentation Space Size", null, Icons.RAT_SDF.getImage(), (L2RichLengthTpl) RATShortLengthTpl.INSTANCE );
		addCheck( new CheckFieldMatch( 1, TVidTpl.INSTANCE, ValueFactory.createValue( 0x32 ) ) );
	}


	public void constitute()
	{
		// The id must stay the first template added so that it holds position 1, which the
		// constructor's check refers to.
		addLazyElementTemplate( TVidTpl.INSTANCE );
		addLazyElementTemplate( PlaceholderTpl.FIXLEN_2, false );
		addElementTemplate( PDFSizeTpl.INSTANCE, false );
		addElementTemplate( XocBaseTpl.INSTANCE, false );
		addElementTemplate( YocBaseTpl.INSTANCE, false );
		addElementTemplate( XocUnitsTpl.INSTANCE, false );
		addElementTemplate( YocUnitsTpl.INSTANCE, false );
		addElementTemplate( XpsSizeTpl.INSTANCE, false );
		addElementTemplate( YpsSizeTpl.INSTANCE, false );
	}


	@Override
	public RichRecord instantiate( L2ParentElement parent )
	{
		return new RichRecord( parent, this );
	}

}
