/*
 * Forms the GCCHST record from an order code field followed by the hidden GCCHSTFieldsTpl body,
 * sized by InnerLengthTpl.INSTANCE. It is the only one of these templates that sets a decorator,
 * BoldDecorator, and it builds GCHST records. A CheckFieldMatch pairs the order code field with
 * 0x83.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.decorators.BoldDecorator;
import de.obvitix.lookup2.parsers.afp.goca.fields.OrderCodeTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class GCCHSTTpl extends RichRecordTpl {

	public static final GCCHSTTpl INSTANCE = new GCCHSTTpl();

	public GCCHSTTpl() {
		super( "GCCHST",
				"Character String at Current Position", Icons.GOCA_SDF.getImage(),
				InnerLengthTpl.INSTANCE );
		setDecorator( BoldDecorator.INSTANCE );
		addCheck( new CheckFieldMatch( OrderCodeTpl.INSTANCE, ValueFactory.createValue( 0x83 ) ) );

	}

	public void constitute() {
		addElementTemplate( OrderCodeTpl.INSTANCE );
		addElementTemplate( GCCHSTFieldsTpl.INSTANCE );
	}

	@Override
	public RichRecord instantiate( final L2ParentElement parentElement ) {
		// This template and GCCHSTFieldsTpl both return GCHST, so the outer and inner records
		// share that type.
		return new GCHST( parentElement, this );
	}
}
