/*
 * Hidden inner part of the GCBEZ record, holding what follows the order code: an X start position,
 * a Y start position, then the Bezier control points container. GCBEZTpl registers it after
 * OrderCodeTpl. Its length comes from Constants.GOCA_DO_LENGTH rather than the InnerLengthTpl used
 * by the outer template.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Constants;
import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.containers.GCBEZControlPointsContainerTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.XPOSStartPositionTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.YPOSStartPositionTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class GCBEZFieldsTpl extends RichRecordTpl {

	public static final GCBEZFieldsTpl INSTANCE = new GCBEZFieldsTpl();

	public GCBEZFieldsTpl() {
		super( "GCBEZ",
				"Cubic Bezier Curve at Given Position", Icons.GOCA_SDF.getImage(),
				Constants.GOCA_DO_LENGTH );
		// Shares its id and description with GCBEZTpl, but only this copy is set not visible.
		setVisible( false );
	}

	public void constitute() {
		addElementTemplate( XPOSStartPositionTpl.INSTANCE );
		addElementTemplate( YPOSStartPositionTpl.INSTANCE );
		addElementTemplate( GCBEZControlPointsContainerTpl.INSTANCE );
	}

	@Override
	public RichRecord instantiate( final L2ParentElement parentElement ) {
		return new RichRecord( parentElement, this );
	}

}
