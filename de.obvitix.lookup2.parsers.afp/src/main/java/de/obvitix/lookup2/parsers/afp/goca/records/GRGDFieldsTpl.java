/*
 * Lists the fields of the radial gradient body, measured with Constants.GOCA_DO_EXT_LENGTH and
 * marked not visible. GRGDTpl adds INSTANCE right after the extended order code. The sequence runs
 * from the reserved PlaceholderTpl.FIXLEN_2 slot through the pattern set and symbol, the start and
 * end center and MHFR fields, and the color specification. It continues with the start and end
 * color values and OUTSIDE_S and OUTSIDE_E, and ends with the color stops container.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Constants;
import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.goca.containers.GLRGDColorSpecContainerTpl;
import de.obvitix.lookup2.parsers.afp.goca.containers.GLRGDColorStopsContainerTpl;
import de.obvitix.lookup2.parsers.afp.goca.containers.GLRGDColorValueContainerTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.MHFR_ETpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.MHFR_STpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.OUTSIDE_ETpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.OUTSIDE_STpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.PATTSETTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.PATTSYMTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.XCENT_ETpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.XCENT_STpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.YCENT_ETpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.YCENT_STpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class GRGDFieldsTpl extends RichRecordTpl {

	public static final GRGDFieldsTpl INSTANCE = new GRGDFieldsTpl();

	public GRGDFieldsTpl() {
		super("GRGD", "Radial Gradient", Icons.GOCA_SDF.getImage(),
				(L2RichLengthTpl) Constants.GOCA_DO_EXT_LENGTH);

		setVisible(false);
	}

	public void constitute() {
		addElementTemplate(PlaceholderTpl.FIXLEN_2); // Reserved
		addElementTemplate(PATTSETTpl.INSTANCE);
		addElementTemplate(PATTSYMTpl.INSTANCE);
		addElementTemplate(XCENT_STpl.INSTANCE);
		addElementTemplate(YCENT_STpl.INSTANCE);
		addElementTemplate(MHFR_STpl.INSTANCE);
		addElementTemplate(XCENT_ETpl.INSTANCE);
		addElementTemplate(YCENT_ETpl.INSTANCE);
		addElementTemplate(MHFR_ETpl.INSTANCE);
		addElementTemplate(GLRGDColorSpecContainerTpl.INSTANCE);
		// The other fields use shared INSTANCE objects, but the two color value containers are
		// built here with their own names, COLVALUE_S and COLVALUE_E. This lets one container
		// class serve both the start and the end value, and each constitute call creates new
		// objects.
		addElementTemplate(new GLRGDColorValueContainerTpl("COLVALUE_S"));
		addElementTemplate(new GLRGDColorValueContainerTpl("COLVALUE_E"));
		addElementTemplate(OUTSIDE_STpl.INSTANCE);
		addElementTemplate(OUTSIDE_ETpl.INSTANCE);
		// The color stops container is added last, and it is the only child in this template
		// registered with the extra false argument.
		addElementTemplate(GLRGDColorStopsContainerTpl.INSTANCE, false);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new RichRecord(parent, this);
	}
}
