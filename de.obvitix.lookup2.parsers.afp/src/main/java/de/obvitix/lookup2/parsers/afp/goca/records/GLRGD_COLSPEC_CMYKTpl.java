/*
 * Describes the 11-byte color specification record whose color space field equals 4, reading four
 * color size fields after the color space. The record it instantiates, GLRGD_ColorSpec, publishes
 * the color space and the summed sizes as context variables for the CMYK color value records that
 * follow.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.ColorSize1Tpl;
import de.obvitix.lookup2.parsers.afp.ColorSize2Tpl;
import de.obvitix.lookup2.parsers.afp.ColorSize3Tpl;
import de.obvitix.lookup2.parsers.afp.ColorSize4Tpl;
import de.obvitix.lookup2.parsers.afp.ColorSpaceTpl;
import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class GLRGD_COLSPEC_CMYKTpl extends RichRecordTpl {

    /**
     * Shared instance of this template.
     */
    public static final GLRGD_COLSPEC_CMYKTpl INSTANCE = new GLRGD_COLSPEC_CMYKTpl();

    public GLRGD_COLSPEC_CMYKTpl() {
        // The fixed length is shared with the RGB and highlight variants, so all three claim
        // records of the same size and differ only in the check below and the number of size
        // fields.
        super("COLSPEC", "Color Specification", Icons.GOCA_SDF.getImage(), GLRGD_ColorSpec.LENGTH_11);
        // color space 4: CMYK
        addCheck(new CheckFieldMatch(2, ColorSpaceTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(4))));
    }

    public void constitute() {
        addLazyElementTemplate(PlaceholderTpl.FIXLEN_2);
        addElementTemplate(ColorSpaceTpl.INSTANCE);
        addLazyElementTemplate(PlaceholderTpl.FIXLEN_4);
        addElementTemplate(ColorSize1Tpl.INSTANCE);
        addElementTemplate(ColorSize2Tpl.INSTANCE);
        addElementTemplate(ColorSize3Tpl.INSTANCE);
        addElementTemplate(ColorSize4Tpl.INSTANCE);
    }

    @Override
    public RichRecord instantiate(L2ParentElement parent) {
        return new GLRGD_ColorSpec(parent, this);
    }

}
