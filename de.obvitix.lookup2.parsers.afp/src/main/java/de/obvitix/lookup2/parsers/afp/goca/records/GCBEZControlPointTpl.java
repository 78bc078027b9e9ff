/*
 * Describes the record labelled "CP", Control Point. Its length comes from
 * FixedLengthTpl.LENGTH_4, its children are an X position field followed by a Y position field,
 * and each record it builds is a GCBEZControlPoint.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.XPOSTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.YPOSTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class GCBEZControlPointTpl extends RichRecordTpl {

	public static final GCBEZControlPointTpl INSTANCE = new GCBEZControlPointTpl();

	public GCBEZControlPointTpl() {
		super( "CP",
				"Control Point", Icons.GOCA_SDF.getImage(),
				FixedLengthTpl.LENGTH_4 );
	}

	public void constitute() {
		addElementTemplate( XPOSTpl.INSTANCE );
		addElementTemplate( YPOSTpl.INSTANCE );
	}

	@Override
	public RichRecord instantiate( final L2ParentElement parentElement ) {
		// The built record is the GCBEZControlPoint subclass, not the plain RichRecord that most
		// of the other templates return.
		return new GCBEZControlPoint( parentElement, this );
	}

}
