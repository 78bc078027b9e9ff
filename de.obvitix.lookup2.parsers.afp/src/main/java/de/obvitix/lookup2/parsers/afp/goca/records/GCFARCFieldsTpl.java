/*
 * Hidden body of the GCFARC record, registered by GCFARCTpl after its order code. Its only child
 * is an MHFRTpl field, and its length comes from Constants.GOCA_DO_LENGTH.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Constants;
import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.MHFRTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class GCFARCFieldsTpl extends RichRecordTpl {

	public static final GCFARCFieldsTpl INSTANCE = new GCFARCFieldsTpl();

	public GCFARCFieldsTpl() {
		super( "GCFARC",
				"Full Arc at Current Position", Icons.GOCA_SDF.getImage(),
				Constants.GOCA_DO_LENGTH );
		// Shares its id and description with GCFARCTpl but, unlike it, is set not visible.
		setVisible( false );
	}

	public void constitute() {
		addElementTemplate( MHFRTpl.INSTANCE );
	}

	@Override
	public RichRecord instantiate( final L2ParentElement parentElement ) {
		return new RichRecord( parentElement, this );
	}
}
