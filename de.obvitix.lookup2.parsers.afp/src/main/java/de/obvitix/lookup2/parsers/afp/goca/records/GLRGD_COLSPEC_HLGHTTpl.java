/*
 * Same record layout as the CMYK variant, but chosen when the color space field is 6 and reading
 * only two color size fields.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.ColorSize1Tpl;
import de.obvitix.lookup2.parsers.afp.ColorSize2Tpl;
import de.obvitix.lookup2.parsers.afp.ColorSpaceTpl;
import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class GLRGD_COLSPEC_HLGHTTpl extends RichRecordTpl {

    /**
     * Shared instance of this template.
     */
    public static final GLRGD_COLSPEC_HLGHTTpl INSTANCE = new GLRGD_COLSPEC_HLGHTTpl();

    public GLRGD_COLSPEC_HLGHTTpl() {
        super("COLSPEC", "Color Specification", Icons.GOCA_SDF.getImage(), GLRGD_ColorSpec.LENGTH_11);
        // color space 6: highlight
        addCheck(new CheckFieldMatch(2, ColorSpaceTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(6))));
    }

    /**
     * Only two size fields are declared here, and GLRGD_ColorSpec adds 0 for any size whose
     * context variable is not set, so with sizes of 8 and 8 bits and no others set the color value
     * size becomes 16 / 8 = 2 bytes.
     */
    public void constitute() {
        addLazyElementTemplate(PlaceholderTpl.FIXLEN_2);
        addElementTemplate(ColorSpaceTpl.INSTANCE);
        addLazyElementTemplate(PlaceholderTpl.FIXLEN_4);
        addElementTemplate(ColorSize1Tpl.INSTANCE);
        addElementTemplate(ColorSize2Tpl.INSTANCE);
    }

    @Override
    public RichRecord instantiate(L2ParentElement parent) {
        return new GLRGD_ColorSpec(parent, this);
    }

}
