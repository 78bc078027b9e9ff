/*
 * Defines the layout of a record whose id field holds 0x24 and turns matching input into a
 * TV24Object. The constructor sets the display name, icon and length template and adds the id
 * check. constitute lists the id and CMR name templates in order, and instantiate builds the
 * record under a given parent.
 */
package de.obvitix.lookup2.parsers.afp.rat.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.rat.fields.CMRNameTpl;
import de.obvitix.lookup2.parsers.afp.rat.fields.TVidTpl;
import de.obvitix.lookup2.parsers.afp.rat.lengths.RATShortLengthTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * CMR name record (type 0x24).
 */
public class TV24ObjectTpl extends RichRecordTpl
{

	public static final TV24ObjectTpl INSTANCE = new TV24ObjectTpl();


	public TV24ObjectTpl()
	{
		super( "CMR Name", null, Icons.RAT_SDF.getImage(), (L2RichLengthTpl) RATShortLengthTpl.INSTANCE );
		// The 1 is the id template's position as the first template constitute adds, counted from
		// one. 0x24 is the only id value this template accepts.
		addCheck( new CheckFieldMatch( 1, TVidTpl.INSTANCE, ValueFactory.createValue( 0x24 ) ) );
	}


	public void constitute()
	{
		addLazyElementTemplate( TVidTpl.INSTANCE );
		addElementTemplate( CMRNameTpl.INSTANCE, false );
	}


	@Override
	public RichRecord instantiate( L2ParentElement parent )
	{
		return new TV24Object( parent, this );
	}

}
