/*
 * Hidden inner template for GCLINE whose only content is the GLINE end-points container. It is
 * sized by Constants.GOCA_DO_LENGTH and builds plain RichRecord nodes.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Constants;
import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.containers.GLINEEndPointsContainerTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class GCLINEFieldsTpl extends RichRecordTpl
{
	public final static GCLINEFieldsTpl INSTANCE = new GCLINEFieldsTpl();

	public GCLINEFieldsTpl()
	{
		super("GCLINE", "Line at Current Position", Icons.GOCA_SDF.getImage(), Constants.GOCA_DO_LENGTH);
		setVisible(false);
	}

	public void constitute()
	{
		// The container is added with an extra false argument, as in GCRLINEFieldsTpl. The marker,
		// comment and arc groups use the one-argument form.
		addElementTemplate(GLINEEndPointsContainerTpl.INSTANCE, false);
	}

	public RichRecord instantiate(L2ParentElement parent)
	{
		return new RichRecord(parent, this);
	}
}
