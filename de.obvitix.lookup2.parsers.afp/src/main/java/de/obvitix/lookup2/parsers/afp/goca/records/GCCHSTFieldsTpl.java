/*
 * Hidden body of the GCCHST record, registered by GCCHSTTpl after its order code. Its only child
 * is a CPTpl field, and its length comes from Constants.GOCA_DO_LENGTH.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Constants;
import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.CPTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class GCCHSTFieldsTpl extends RichRecordTpl {

	public static final GCCHSTFieldsTpl INSTANCE = new GCCHSTFieldsTpl();

	public GCCHSTFieldsTpl() {
		super( "GCCHST",
				"Character String at Current Position", Icons.GOCA_SDF.getImage(),
				Constants.GOCA_DO_LENGTH );
		setVisible( false );
	}

	public void constitute() {
		addElementTemplate( CPTpl.INSTANCE );
	}

	@Override
	public RichRecord instantiate( final L2ParentElement parentElement ) {
		// Builds a GCHST rather than a plain RichRecord, the same type the outer GCCHSTTpl builds.
		return new GCHST( parentElement, this );
	}
}
