/*
 * Hidden inner template for GCRLINE that holds only the GRLINE end-points container. It is sized
 * by Constants.GOCA_DO_LENGTH and built as a plain RichRecord.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Constants;
import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.containers.GRLINEEndPointsContainerTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class GCRLINEFieldsTpl extends RichRecordTpl
{
	public final static GCRLINEFieldsTpl INSTANCE = new GCRLINEFieldsTpl();

	public GCRLINEFieldsTpl()
	{
		super("GCRLINE", "Relative Line at Current Position", Icons.GOCA_SDF.getImage(), Constants.GOCA_DO_LENGTH);
		setVisible(false);
	}

	public void constitute()
	{
		// Passes the same false flag as GCLINEFieldsTpl but uses the GRLINE container, so the two
		// line orders differ here only in which container they use.
		addElementTemplate(GRLINEEndPointsContainerTpl.INSTANCE, false);
	}

	public RichRecord instantiate(L2ParentElement parent)
	{
		return new RichRecord(parent, this);
	}
}
