/*
 * Describes the highlight color value record, accepted only while the color space context variable
 * equals 6, matching the check in GLRGD_COLSPEC_HLGHTTpl. Its length comes from
 * GOCAColorValueSize, so a highlight color specification with sizes of 8 and 8 bits gives this
 * record 2 bytes.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.ColorValueHighlightCoverageTpl;
import de.obvitix.lookup2.parsers.afp.ColorValueHighlightNumberTpl;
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
public class GLRGD_COLVALUE_HLGHTTpl extends RichRecordTpl {

    public GLRGD_COLVALUE_HLGHTTpl(String id) {
        super(id, "Color Value", Icons.GOCA_SDF.getImage(), new LengthExpressionTpl(new VariableExTpl("GOCAColorValueSize")));
        addCheck(new CheckExpressionMatch(0, new VariableExTpl("GOCAColorSpaceVariable"),
                ValueFactory.createValue(6)));
    }

    public void constitute() {
        addElementTemplate(ColorValueHighlightNumberTpl.INSTANCE);
        // The number field is read first and added without a flag, while the coverage field is
        // added with false as second argument.
        addElementTemplate(ColorValueHighlightCoverageTpl.INSTANCE, false);
    }

    @Override
    public RichRecord instantiate(L2ParentElement parent) {
        return new GLRGD_ColorValue(parent, this);
    }

}
