/*
 * Defines a record with id 0x28 that carries a process mode field followed by a FIXLEN_1
 * placeholder, and creates it as a plain RichRecord. The constructor registers the id check,
 * constitute fixes the element order, and instantiate makes each new record from this template.
 */
package de.obvitix.lookup2.parsers.afp.rat.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.rat.fields.ProcModeTpl;
import de.obvitix.lookup2.parsers.afp.rat.fields.TVidTpl;
import de.obvitix.lookup2.parsers.afp.rat.lengths.RATShortLengthTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * CMR descriptor record (type 0x28) holding the process mode.
 */
public class TV28Tpl extends RichRecordTpl
{

	public static final TV28Tpl INSTANCE = new TV28Tpl();


	public TV28Tpl()
	{
		super( "CMR Descriptor", null, Icons.RAT_SDF.getImage(), (L2RichLengthTpl) RATShortLengthTpl.INSTANCE );
		// Input passes this check only when its id template reads 0x28.
		addCheck( new CheckFieldMatch( 1, TVidTpl.INSTANCE, ValueFactory.createValue( 0x28 ) ) );
	}


	public void constitute()
	{
		addLazyElementTemplate( TVidTpl.INSTANCE );
		addElementTemplate( ProcModeTpl.INSTANCE, false );
		// The placeholder is added after the process mode, so it comes last in the element order.
		addLazyElementTemplate( PlaceholderTpl.FIXLEN_1, false );
	}


	@Override
	public RichRecord instantiate( L2ParentElement parent )
	{
		return new RichRecord( parent, this );
	}

}
