/*
 * Describes a color value record whose length is not fixed but read from the GOCAColorValueSize
 * context variable, and which is accepted only while the GOCAColorSpaceVariable context variable
 * equals 8. Both variables are written in GLRGD_ColorSpec.afterRead, so a color specification must
 * be processed before this record; parsed values become GLRGD_ColorValue records.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.ColorValueCIELabChromATpl;
import de.obvitix.lookup2.parsers.afp.ColorValueCIELabChromBTpl;
import de.obvitix.lookup2.parsers.afp.ColorValueCIELabLumTpl;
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
public class GLRGD_COLVALUE_CIELABTpl extends RichRecordTpl {

    public GLRGD_COLVALUE_CIELABTpl(String id) {
        super(id, "Color Value", Icons.GOCA_SDF.getImage(), new LengthExpressionTpl(new VariableExTpl("GOCAColorValueSize")));
        addCheck(new CheckExpressionMatch(0, new VariableExTpl("GOCAColorSpaceVariable"),
                ValueFactory.createValue(8)));
    }

    public void constitute() {
        addElementTemplate(ColorValueCIELabLumTpl.INSTANCE);
        // The two chroma fields are added with false as an extra argument, while the luminance
        // field above uses the single-argument form.
        addElementTemplate(ColorValueCIELabChromATpl.INSTANCE, false);
        addElementTemplate(ColorValueCIELabChromBTpl.INSTANCE, false);
    }

    @Override
    public RichRecord instantiate(L2ParentElement parent) {
        return new GLRGD_ColorValue(parent, this);
    }

}
