/*
 * Lays out the body of the given-position line: a start X and start Y position followed by a
 * container of end points. It is structured like the fillet body but uses its own end-point
 * container. The template is hidden and sized by GOCA_DO_LENGTH.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Constants;
import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.containers.GLINEEndPointsContainerTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.XPOSStartPositionTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.YPOSStartPositionTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class GLINEFieldsTpl extends RichRecordTpl {

	public static final GLINEFieldsTpl INSTANCE = new GLINEFieldsTpl();

	public GLINEFieldsTpl() {
		super("GLINE", "Line at Given Position", Icons.GOCA_SDF.getImage(), Constants.GOCA_DO_LENGTH);

		// Keeps this body from appearing as a node of its own under GLINETpl's record.
		setVisible(false);
	}

	public void constitute() {
		addElementTemplate(XPOSStartPositionTpl.INSTANCE);
		addElementTemplate(YPOSStartPositionTpl.INSTANCE);
		// The container is added with the false flag and must stay after both start positions.
		addElementTemplate(GLINEEndPointsContainerTpl.INSTANCE, false);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new RichRecord(parent, this);
	}
}
