/*
 * Pairs an order code field with the hidden GCBEZFieldsTpl body to form the GCBEZ record. Its
 * length comes from InnerLengthTpl.INSTANCE and it builds a plain RichRecord. A CheckFieldMatch
 * ties the order code field to the value 0xE5.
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

public class GCBEZTpl extends RichRecordTpl {

	public static final GCBEZTpl INSTANCE = new GCBEZTpl();

	public GCBEZTpl() {
		super( "GCBEZ",
				"Cubic Bezier Curve at Given Position", Icons.GOCA_SDF.getImage(),
				InnerLengthTpl.INSTANCE );
		// The expected value here is 0xE5. GCCBEZTpl uses the same control point container but
		// expects 0xA5, so changing either value changes which order code the check pairs with
		// that template.
		addCheck(
				new CheckFieldMatch( OrderCodeTpl.INSTANCE, ValueFactory.createValue( 0xe5 ) ) );
	}

	public void constitute() {
		addElementTemplate( OrderCodeTpl.INSTANCE );
		addElementTemplate( GCBEZFieldsTpl.INSTANCE );
	}

	@Override
	public RichRecord instantiate( final L2ParentElement parentElement ) {
		return new RichRecord( parentElement, this );
	}
}
