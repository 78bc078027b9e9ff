/*
 * Lays out the body of the linear gradient record that follows its extended order code. A two-byte
 * placeholder is followed by the pattern set and symbol, then the start and end coordinates and a
 * color specification. Next come separate start and end color values, the two outside flags, and
 * finally a container of color stops. The template is hidden and produces RichRecordContext
 * records. It is sized by GOCA_DO_EXT_LENGTH rather than the plain GOCA_DO_LENGTH used by the
 * other body templates here.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Constants;
import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.goca.containers.GLRGDColorSpecContainerTpl;
import de.obvitix.lookup2.parsers.afp.goca.containers.GLRGDColorStopsContainerTpl;
import de.obvitix.lookup2.parsers.afp.goca.containers.GLRGDColorValueContainerTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.OUTSIDE_ETpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.OUTSIDE_STpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.PATTSETTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.PATTSYMTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.XEndTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.XStartTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.YEndTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.YStartTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordContext;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class GLGDFieldsTpl extends RichRecordTpl {

	public static final GLGDFieldsTpl INSTANCE = new GLGDFieldsTpl();

	public GLGDFieldsTpl() {
		// Uses the extended length constant, matching the extended order code read by GLGDTpl.
		super("GLGD", "Linear Gradient", Icons.GOCA_SDF.getImage(), Constants.GOCA_DO_EXT_LENGTH);

		setVisible(false);
	}

	public void constitute() {
		// Two bytes are skipped before the pattern fields without being interpreted.
		addElementTemplate(PlaceholderTpl.FIXLEN_2);

		addElementTemplate(PATTSETTpl.INSTANCE);

		addElementTemplate(PATTSYMTpl.INSTANCE);

		// The coordinates are listed as X start, Y start, X end, Y end, and this order must match
		// the byte order in the data.
		addElementTemplate(XStartTpl.INSTANCE);
		addElementTemplate(YStartTpl.INSTANCE);
		addElementTemplate(XEndTpl.INSTANCE);
		addElementTemplate(YEndTpl.INSTANCE);

		addElementTemplate(GLRGDColorSpecContainerTpl.INSTANCE);

		// Two distinct container instances named COLVALUE_S and COLVALUE_E keep the start and end
		// colors apart, whereas the shared singletons used elsewhere could not carry different
		// names.
		addElementTemplate(new GLRGDColorValueContainerTpl("COLVALUE_S"));
		addElementTemplate(new GLRGDColorValueContainerTpl("COLVALUE_E"));

		addElementTemplate(OUTSIDE_STpl.INSTANCE);
		addElementTemplate(OUTSIDE_ETpl.INSTANCE);

		// The color stops come last and, like the end-point containers, are added with the false
		// flag.
		addElementTemplate(GLRGDColorStopsContainerTpl.INSTANCE, false);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		// Returns a context-capable record instead of a plain RichRecord, as GLGDTpl does too.
		return new RichRecordContext(parent, this);
	}
}
