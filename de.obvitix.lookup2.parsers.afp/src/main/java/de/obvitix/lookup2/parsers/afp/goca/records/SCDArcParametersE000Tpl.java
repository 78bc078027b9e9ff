/*
 * Defines the arc-parameter defaults record that applies when SCDMask matches 0xE000, holding
 * GSAPP, GSAPQ and GSAPR. It is created once as INSTANCE, hidden, and takes its length from the
 * shared remaining-length template; constitute registers the three fields.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.GSAPPTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.GSAPQTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.GSAPRTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class SCDArcParametersE000Tpl extends RichRecordTpl {

    public static final SCDArcParametersE000Tpl INSTANCE = new SCDArcParametersE000Tpl();

    public SCDArcParametersE000Tpl() {
        super("Defaults (Arc Parameters)", null, Icons.GOCA_SDF.getImage(), (L2RichLengthTpl) RemainingLengthTpl.INSTANCE);

        setVisible(false);

        // 0xE000 = 0x8000 + 0x4000 + 0x2000, so every field but GSAPS, whose 0x1000 bit is clear,
        // is added below.
        addCheck(new CheckExpressionMatch(0, new VariableExTpl("SCDMask"), ValueFactory.createValue(0xE000)));
    }

    public void constitute() {
        addElementTemplate(GSAPPTpl.INSTANCE);
        addElementTemplate(GSAPQTpl.INSTANCE);
        addElementTemplate(GSAPRTpl.INSTANCE);
    }

    @Override
    public RichRecord instantiate(L2ParentElement parent) {
        // Returns a new RichRecord bound to the given parent and to this template.
        return new RichRecord(parent, this);
    }

}
