/*
 * Sets up the arc-parameter defaults record that applies when SCDMask matches 0xA000, holding
 * GSAPP then GSAPR. A single shared INSTANCE is built hidden, with the shared remaining-length
 * template, and creates a RichRecord for each occurrence.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.GSAPPTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.GSAPRTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class SCDArcParametersA000Tpl extends RichRecordTpl {

    public static final SCDArcParametersA000Tpl INSTANCE = new SCDArcParametersA000Tpl();

    public SCDArcParametersA000Tpl() {
        super("Defaults (Arc Parameters)", null, Icons.GOCA_SDF.getImage(), (L2RichLengthTpl) RemainingLengthTpl.INSTANCE);

        setVisible(false);

        // 0xA000 = 0x8000 + 0x2000: GSAPP comes from the top bit and GSAPR from the 0x2000 bit,
        // and GSAPQ is skipped because 0x4000 is clear.
        addCheck(new CheckExpressionMatch(0, new VariableExTpl("SCDMask"), ValueFactory.createValue(0xA000)));
    }

    public void constitute() {
        addElementTemplate(GSAPPTpl.INSTANCE);
        addElementTemplate(GSAPRTpl.INSTANCE);
    }

    @Override
    public RichRecord instantiate(L2ParentElement parent) {
        return new RichRecord(parent, this);
    }

}
