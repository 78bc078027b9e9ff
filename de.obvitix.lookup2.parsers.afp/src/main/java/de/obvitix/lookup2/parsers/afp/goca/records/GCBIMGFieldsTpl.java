/*
 * Hidden body of the GCBIMG record, registered by GCBIMGTpl after its order code. It holds a
 * FORMAT field, the PlaceholderTpl.FIXLEN_1 placeholder, then WIDTH and HEIGHT fields. Its length
 * comes from Constants.GOCA_DO_LENGTH.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Constants;
import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.FORMATTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.HEIGHTTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.WIDTHTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class GCBIMGFieldsTpl extends RichRecordTpl {

	public static final GCBIMGFieldsTpl INSTANCE = new GCBIMGFieldsTpl();

	public GCBIMGFieldsTpl() {
		super( "GCBIMG",
				"Begin Image at Current Position", Icons.GOCA_SDF.getImage(),
				Constants.GOCA_DO_LENGTH );
		setVisible( false );
	}

	public void constitute() {
		addElementTemplate( FORMATTpl.INSTANCE );
		// The placeholder sits between FORMAT and WIDTH. Unlike its neighbours it is added through
		// addLazyElementTemplate, and moving this call changes the order of the children that
		// follow FORMAT.
		addLazyElementTemplate( PlaceholderTpl.FIXLEN_1 );
		addElementTemplate( WIDTHTpl.INSTANCE );
		addElementTemplate( HEIGHTTpl.INSTANCE );
	}

	@Override
	public RichRecord instantiate( final L2ParentElement parentElement ) {
		return new RichRecord( parentElement, this );
	}
}
