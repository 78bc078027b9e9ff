/*
 * Hidden body of the GCBOX record, registered by GCBOXTpl after its order code. It holds a
 * PlaceholderTpl.FIXLEN_2 placeholder, the XPOS1GBOX and YPOS1GBOX position fields, then the HAXIS
 * and VAXIS fields. Its length comes from Constants.GOCA_DO_LENGTH.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Constants;
import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.HAXISTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.VAXISTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.XPOS1GBOXTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.YPOS1GBOXTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class GCBOXFieldsTpl extends RichRecordTpl {

	public static final GCBOXFieldsTpl INSTANCE = new GCBOXFieldsTpl();

	public GCBOXFieldsTpl() {
		super( "GCBOX",
				"Box at Current Position", Icons.GOCA_SDF.getImage(),
				Constants.GOCA_DO_LENGTH );
		setVisible( false );
	}

	public void constitute() {
		addElementTemplate( PlaceholderTpl.FIXLEN_2 );
		addElementTemplate( XPOS1GBOXTpl.INSTANCE );
		addElementTemplate( YPOS1GBOXTpl.INSTANCE );
		// Only the two axis fields are registered with false as the second argument, unlike the
		// placeholder and the position fields before them.
		addElementTemplate( HAXISTpl.INSTANCE, false );
		addElementTemplate( VAXISTpl.INSTANCE, false );
	}

	@Override
	public RichRecord instantiate( final L2ParentElement parentElement ) {
		return new RichRecord( parentElement, this );
	}
}
