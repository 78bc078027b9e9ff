/*
 * Hidden inner template for GCMRK that holds only the GMRK markers container and is sized by
 * Constants.GOCA_DO_LENGTH.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Constants;
import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.containers.GMRKMarkersContainerTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class GCMRKFieldsTpl extends RichRecordTpl
{
	public final static GCMRKFieldsTpl INSTANCE = new GCMRKFieldsTpl();

	public GCMRKFieldsTpl()
	{
		super("GCMRK", "Marker at Current Position", Icons.GOCA_SDF.getImage(), Constants.GOCA_DO_LENGTH);
		setVisible(false);
	}

	public void constitute()
	{
		// Added with the one-argument form, unlike the end-points containers of GCLINE and
		// GCRLINE, which pass false.
		addElementTemplate(GMRKMarkersContainerTpl.INSTANCE);
	}

	public RichRecord instantiate(L2ParentElement parent)
	{
		return new RichRecord(parent, this);
	}
}
