/*
 * Forms the GCFLT record from an order code field followed by the hidden GCFLTFieldsTpl body. It
 * is sized by InnerLengthTpl.INSTANCE and built as a plain RichRecord. A CheckFieldMatch pairs the
 * order code field with 0x85.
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

public class GCFLTTpl extends RichRecordTpl {

	/**
	 * Shared instance, created when the class loads. The public constructor still allows more
	 * instances, and each one registers its own check.
	 */
	public static final GCFLTTpl INSTANCE = new GCFLTTpl();

	public GCFLTTpl() {
		super( "GCFLT",
				"Fillet at Current Position", Icons.GOCA_SDF.getImage(),
				InnerLengthTpl.INSTANCE );
		addCheck( new CheckFieldMatch( OrderCodeTpl.INSTANCE, ValueFactory.createValue( 0x85 ) ) );

	}

	public void constitute() {
		addElementTemplate( OrderCodeTpl.INSTANCE );
		addElementTemplate( GCFLTFieldsTpl.INSTANCE );
	}

	@Override
	public RichRecord instantiate( final L2ParentElement parentElement ) {
		return new RichRecord( parentElement, this );
	}
}
