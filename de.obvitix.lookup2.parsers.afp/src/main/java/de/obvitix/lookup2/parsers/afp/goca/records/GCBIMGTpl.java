/*
 * Makes up the GCBIMG record from an order code field followed by the hidden GCBIMGFieldsTpl body.
 * It is sized by InnerLengthTpl.INSTANCE and builds a plain RichRecord, with a CheckFieldMatch
 * pairing the order code field with 0x91.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.OrderCodeTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class GCBIMGTpl extends RichRecordTpl {

	public static final GCBIMGTpl INSTANCE = new GCBIMGTpl();

	public GCBIMGTpl() {
		super( "GCBIMG",
				"Begin Image at Current Position", Icons.GOCA_SDF.getImage(),
				InnerLengthTpl.INSTANCE );
		addCheck( new CheckFieldMatch( OrderCodeTpl.INSTANCE, ValueFactory.createValue( 0x91 ) ) );

	}

	public void constitute() {
		// The check in the constructor names OrderCodeTpl.INSTANCE, the same template registered
		// here as the first child.
		addElementTemplate( OrderCodeTpl.INSTANCE );
		addElementTemplate( GCBIMGFieldsTpl.INSTANCE );
	}

	@Override
	public RichRecord instantiate( final L2ParentElement parentElement ) {
		return new RichRecord( parentElement, this );
	}
}
