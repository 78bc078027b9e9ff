/*
 * Lays out an image resolution record with id 0x30, created as a plain RichRecord. The layout is
 * the id, a FIXLEN_2 placeholder, then the X and Y base fields and the X and Y resolution fields.
 * TV30FontTpl checks the same id value, so this check does not decide between the two.
 */
package de.obvitix.lookup2.parsers.afp.rat.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.rat.fields.TVidTpl;
import de.obvitix.lookup2.parsers.afp.rat.lengths.RATShortLengthTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.XBaseTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.XResolTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.YBaseTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.YResolTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * Image Resolution
 */
public class TV30ObjectTpl extends RichRecordTpl
{

	public static final TV30ObjectTpl INSTANCE = new TV30ObjectTpl();


	public TV30ObjectTpl()
	{
		// The cast is checked at run time. If the length template instance did not implement
		// L2RichLengthTpl, this constructor would throw ClassCastException. Because INSTANCE is
		// built during class initialization, the class would then fail to load.
		super( "Image Resolution", null, Icons.RAT_SDF.getImage(), (L2RichLengthTpl) RATShortLengthTpl.INSTANCE );
		addCheck( new CheckFieldMatch( 1, TVidTpl.INSTANCE, ValueFactory.createValue( 0x30 ) ) );
	}


	public void constitute()
	{
		addLazyElementTemplate( TVidTpl.INSTANCE );
		addLazyElementTemplate( PlaceholderTpl.FIXLEN_2, false );
		addElementTemplate( XBaseTpl.INSTANCE, false );
		addElementTemplate( YBaseTpl.INSTANCE, false );
		addElementTemplate( XResolTpl.INSTANCE, false );
		addElementTemplate( YResolTpl.INSTANCE, false );
	}


	@Override
	public RichRecord instantiate( L2ParentElement parent )
	{
		return new RichRecord( parent, this );
	}

}
