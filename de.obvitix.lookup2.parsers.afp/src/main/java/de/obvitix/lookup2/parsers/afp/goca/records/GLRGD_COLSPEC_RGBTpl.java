/*
 * Matches the color specification record for color space 1 and reads three color size fields.
 * Instantiation hands the parsed record to GLRGD_ColorSpec, whose afterRead turns those sizes into
 * the byte length used by the RGB color value records.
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

public class GLRGD_COLSPEC_RGBTpl extends RichRecordTpl {

    /**
     * Shared instance of this template.
     */
    public static final GLRGD_COLSPEC_RGBTpl INSTANCE = new GLRGD_COLSPEC_RGBTpl();

    public GLRGD_COLSPEC_RGBTpl() {
        super("COLSPEC", "Color Specification", Icons.GOCA_SDF.getImage(), GLRGD_ColorSpec.LENGTH_11);
        // color space 1: RGB
        addCheck(new CheckFieldMatch(2, ColorSpaceTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(1))));
    }

    /**
     * Fields are declared in record order: padding placeholder, color space, second placeholder,
     * then the sizes. With three sizes of 8 bits each, the derived color value size is 24 / 8 = 3
     * bytes.
     */
    public void constitute() {
        addLazyElementTemplate(PlaceholderTpl.FIXLEN_2);
        addElementTemplate(ColorSpaceTpl.INSTANCE);
        addLazyElementTemplate(PlaceholderTpl.FIXLEN_4);
        addElementTemplate(ColorSize1Tpl.INSTANCE);
        addElementTemplate(ColorSize2Tpl.INSTANCE);
        addElementTemplate(ColorSize3Tpl.INSTANCE);
    }

    @Override
    public RichRecord instantiate(L2ParentElement parent) {
        return new GLRGD_ColorSpec(parent, this);
    }

}
