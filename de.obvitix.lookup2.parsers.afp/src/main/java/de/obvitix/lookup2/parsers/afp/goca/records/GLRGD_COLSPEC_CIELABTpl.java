/*
 * Describes a color specification in the CIELAB variant. Its length is GLRGD_ColorSpec.LENGTH_11,
 * and it is accepted when its color space field matches 8. The field order is a two-byte
 * placeholder, the color space, a four-byte placeholder and three color size fields. It
 * instantiates GLRGD_ColorSpec.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.ColorSize1Tpl;
import de.obvitix.lookup2.parsers.afp.ColorSize2Tpl;
import de.obvitix.lookup2.parsers.afp.ColorSize3Tpl;
import de.obvitix.lookup2.parsers.afp.ColorSpaceTpl;
import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class GLRGD_COLSPEC_CIELABTpl extends RichRecordTpl {

	public static final GLRGD_COLSPEC_CIELABTpl INSTANCE = new GLRGD_COLSPEC_CIELABTpl();

	public GLRGD_COLSPEC_CIELABTpl() {
		// The record length comes from GLRGD_ColorSpec rather than from the generic length
		// templates.
		super("COLSPEC", "Color Specification", Icons.GOCA_SDF.getImage(), GLRGD_ColorSpec.LENGTH_11);

		// The check passes 2 together with ColorSpaceTpl and the value 8, so it only accepts data
		// whose color space matches 8.
		addCheck(new CheckFieldMatch(2, ColorSpaceTpl.INSTANCE, ValueFactory.createValue(8)));
	}

	public void constitute() {

		// Both placeholders are added through addLazyElementTemplate, while the color space and
		// size fields use addElementTemplate.
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_2);
		addElementTemplate(ColorSpaceTpl.INSTANCE);
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_4);
		// The three size fields follow the four-byte placeholder in a fixed order from one to
		// three.
		addElementTemplate(ColorSize1Tpl.INSTANCE);
		addElementTemplate(ColorSize2Tpl.INSTANCE);
		addElementTemplate(ColorSize3Tpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		// Returns the GLRGD_ColorSpec record type, not a plain RichRecord.
		return new GLRGD_ColorSpec(parent, this);
	}

}
