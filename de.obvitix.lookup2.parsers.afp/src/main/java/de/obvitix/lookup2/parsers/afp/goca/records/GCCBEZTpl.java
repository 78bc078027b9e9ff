/*
 * Combines an order code field with the hidden GCCBEZFieldsTpl body to form the GCCBEZ record. It
 * is sized by InnerLengthTpl.INSTANCE and built as a plain RichRecord. A CheckFieldMatch pairs the
 * order code field with 0xA5.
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

public class GCCBEZTpl extends RichRecordTpl {

	public static final GCCBEZTpl INSTANCE = new GCCBEZTpl();

	public GCCBEZTpl() {
		super( "GCCBEZ",
				"Cubic Bezier Curve at Current Position", Icons.GOCA_SDF.getImage(),
				InnerLengthTpl.INSTANCE );
		// GCBEZTpl builds the same kind of check with 0xE5. The two curve templates therefore
		// differ in their expected order code and in whether start positions come before the
		// control points.
		addCheck(
				new CheckFieldMatch( OrderCodeTpl.INSTANCE, ValueFactory.createValue( 0xa5 ) ) );
	}

	public void constitute() {
		addElementTemplate( OrderCodeTpl.INSTANCE );
		addElementTemplate( GCCBEZFieldsTpl.INSTANCE );
	}

	@Override
	public RichRecord instantiate( final L2ParentElement parentElement ) {
		return new RichRecord( parentElement, this );
	}
}
