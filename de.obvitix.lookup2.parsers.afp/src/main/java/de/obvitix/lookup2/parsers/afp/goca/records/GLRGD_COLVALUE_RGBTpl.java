/*
 * Describes the RGB color value record. The check accepts it only while GOCAColorSpaceVariable
 * equals 1, the color space GLRGD_COLSPEC_RGBTpl requires, and its length is the
 * GOCAColorValueSize variable rather than a constant. Both variables are written in
 * GLRGD_ColorSpec.afterRead, so this record depends on a color specification having been read
 * first.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.ColorValueRGBBlueTpl;
import de.obvitix.lookup2.parsers.afp.ColorValueRGBGreenTpl;
import de.obvitix.lookup2.parsers.afp.ColorValueRGBRedTpl;
import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.LengthExpressionTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * The record length is taken from the context variable ${GOCAColorValueSize},
 * which is set by GLRGD_ColorSpec.
 */
public class GLRGD_COLVALUE_RGBTpl extends RichRecordTpl {

    public GLRGD_COLVALUE_RGBTpl(String id) {
        super(id, "Color Value", Icons.GOCA_SDF.getImage(), new LengthExpressionTpl(new VariableExTpl("GOCAColorValueSize")));
        addCheck(new CheckExpressionMatch(0, new VariableExTpl("GOCAColorSpaceVariable"),
                ValueFactory.createValue(1)));
    }

    /**
     * Red, green and blue are read in this order, all with the single-argument form; three 8-bit
     * sizes give a 3-byte record.
     */
    public void constitute() {
        addElementTemplate(ColorValueRGBRedTpl.INSTANCE);
        addElementTemplate(ColorValueRGBGreenTpl.INSTANCE);
        addElementTemplate(ColorValueRGBBlueTpl.INSTANCE);
    }

    @Override
    public RichRecord instantiate(L2ParentElement parent) {
        return new GLRGD_ColorValue(parent, this);
    }

}
