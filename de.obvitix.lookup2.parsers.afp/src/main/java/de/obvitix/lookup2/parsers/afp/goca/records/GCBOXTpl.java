/*
 * Builds the GCBOX record from an order code field followed by the hidden GCBOXFieldsTpl body. It
 * is sized by InnerLengthTpl.INSTANCE and built as a plain RichRecord. A CheckFieldMatch pairs the
 * order code field with 0x80.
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

public class GCBOXTpl extends RichRecordTpl {

	/**
	 * Shared instance, created when the class loads. The public constructor still allows more
	 * instances, and each one adds its own check.
	 */
	public static final GCBOXTpl INSTANCE = new GCBOXTpl();

	public GCBOXTpl() {
		super( "GCBOX",
				"Box at Current Position", Icons.GOCA_SDF.getImage(),
				InnerLengthTpl.INSTANCE );
		addCheck( new CheckFieldMatch( OrderCodeTpl.INSTANCE, ValueFactory.createValue( 0x80 ) ) );
	}

	public void constitute() {
		addElementTemplate( OrderCodeTpl.INSTANCE );
		addElementTemplate( GCBOXFieldsTpl.INSTANCE );
	}

	@Override
	public RichRecord instantiate( final L2ParentElement parentElement ) {
		return new RichRecord( parentElement, this );
	}
}
