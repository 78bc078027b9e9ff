/*
 * Hidden body of the GCCBEZ record, registered by GCCBEZTpl after its order code. Unlike
 * GCBEZFieldsTpl it has no start position fields: its only child is the control points container.
 * Its length comes from Constants.GOCA_DO_LENGTH.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Constants;
import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.containers.GCBEZControlPointsContainerTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class GCCBEZFieldsTpl extends RichRecordTpl {

	public static final GCCBEZFieldsTpl INSTANCE = new GCCBEZFieldsTpl();

	public GCCBEZFieldsTpl() {
		super( "GCCBEZ",
				"Cubic Bezier Curve at Current Position", Icons.GOCA_SDF.getImage(),
				Constants.GOCA_DO_LENGTH );
		setVisible( false );
	}

	public void constitute() {
		// GCBEZFieldsTpl uses the same container template, placed after its start positions.
		addElementTemplate( GCBEZControlPointsContainerTpl.INSTANCE );
	}

	@Override
	public RichRecord instantiate( final L2ParentElement parentElement ) {
		return new RichRecord( parentElement, this );
	}
}
