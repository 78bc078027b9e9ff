/*
 * Describes the CMYK color value record. It is accepted only when the color space context variable
 * equals 4, the value GLRGD_COLSPEC_CMYKTpl checks for, and its size comes from the
 * GOCAColorValueSize variable that GLRGD_ColorSpec derives from the color size fields. Like the
 * other color value templates it has no shared instance, and callers pass the id.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.ColorValueCMYKBlackTpl;
import de.obvitix.lookup2.parsers.afp.ColorValueCMYKCyanTpl;
import de.obvitix.lookup2.parsers.afp.ColorValueCMYKMagentaTpl;
import de.obvitix.lookup2.parsers.afp.ColorValueCMYKYellowTpl;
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
public class GLRGD_COLVALUE_CMYKTpl extends RichRecordTpl {

    public GLRGD_COLVALUE_CMYKTpl(String id) {
        super(id, "Color Value", Icons.GOCA_SDF.getImage(), new LengthExpressionTpl(new VariableExTpl("GOCAColorValueSize")));
        addCheck(new CheckExpressionMatch(0, new VariableExTpl("GOCAColorSpaceVariable"),
                ValueFactory.createValue(4)));
    }

    /**
     * Cyan, magenta, yellow and black are read in that order, each added with the single-argument
     * form. With four 8-bit sizes, GLRGD_ColorSpec sets the record length to 32 / 8 = 4 bytes.
     */
    public void constitute() {
        addElementTemplate(ColorValueCMYKCyanTpl.INSTANCE);
        addElementTemplate(ColorValueCMYKMagentaTpl.INSTANCE);
        addElementTemplate(ColorValueCMYKYellowTpl.INSTANCE);
        addElementTemplate(ColorValueCMYKBlackTpl.INSTANCE);
    }

    @Override
    public RichRecord instantiate(L2ParentElement parent) {
        return new GLRGD_ColorValue(parent, this);
    }

}
