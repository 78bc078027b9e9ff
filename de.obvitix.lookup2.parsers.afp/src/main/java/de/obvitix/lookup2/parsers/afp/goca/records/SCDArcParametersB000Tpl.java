/*
 * Defines the hidden arc-parameter defaults record used when SCDMask matches 0xB000, made of
 * GSAPP, GSAPR and GSAPS in that order. The constructor registers the mask check, and constitute
 * adds the three fields that instantiated RichRecords will contain.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.GSAPPTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.GSAPRTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.GSAPSTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class SCDArcParametersB000Tpl extends RichRecordTpl {

    public static final SCDArcParametersB000Tpl INSTANCE = new SCDArcParametersB000Tpl();

    public SCDArcParametersB000Tpl() {
        super("Defaults (Arc Parameters)", null, Icons.GOCA_SDF.getImage(), (L2RichLengthTpl) RemainingLengthTpl.INSTANCE);

        setVisible(false);

        // 0xB000 = 0x8000 + 0x2000 + 0x1000, giving GSAPP, GSAPR and GSAPS; only the 0x4000 bit,
        // which would add GSAPQ, is clear.
        addCheck(new CheckExpressionMatch(0, new VariableExTpl("SCDMask"), ValueFactory.createValue(0xB000)));
    }

    public void constitute() {
        addElementTemplate(GSAPPTpl.INSTANCE);
        addElementTemplate(GSAPRTpl.INSTANCE);
        addElementTemplate(GSAPSTpl.INSTANCE);
    }

    @Override
    public RichRecord instantiate(L2ParentElement parent) {
        // Each call yields a fresh RichRecord for the given parent.
        return new RichRecord(parent, this);
    }

}
