/*
 * Hidden body of the GCFLT record, registered by GCFLTTpl after its order code. Its only child is
 * the GFLTEndPointsContainerTpl container, and its length comes from Constants.GOCA_DO_LENGTH.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Constants;
import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.containers.GFLTEndPointsContainerTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class GCFLTFieldsTpl extends RichRecordTpl {

	public static final GCFLTFieldsTpl INSTANCE = new GCFLTFieldsTpl();

	public GCFLTFieldsTpl() {
		super( "GCFLT",
				"Fillet at Current Position", Icons.GOCA_SDF.getImage(),
				Constants.GOCA_DO_LENGTH );
		setVisible( false );
	}

	public void constitute() {
		// Registered with false as the second argument, as the axis fields in GCBOXFieldsTpl are.
		addElementTemplate( GFLTEndPointsContainerTpl.INSTANCE, false );
	}

	@Override
	public RichRecord instantiate( final L2ParentElement parentElement ) {
		return new RichRecord( parentElement, this );
	}
}
