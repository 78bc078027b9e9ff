/*
 * Describes the hidden arc-parameter defaults record selected by an SCDMask of 0x9000, holding
 * GSAPP followed by GSAPS. The constructor sets the label, icon, length rule and mask check, and
 * constitute adds the two fields.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.GSAPPTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.GSAPSTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class SCDArcParameters9000Tpl extends RichRecordTpl {

    public static final SCDArcParameters9000Tpl INSTANCE = new SCDArcParameters9000Tpl();

    public SCDArcParameters9000Tpl() {
        super("Defaults (Arc Parameters)", null, Icons.GOCA_SDF.getImage(), (L2RichLengthTpl) RemainingLengthTpl.INSTANCE);

        setVisible(false);

        // 0x9000 = 0x8000 + 0x1000, so the record carries GSAPP and GSAPS, with the GSAPQ and
        // GSAPR bits clear.
        addCheck(new CheckExpressionMatch(0, new VariableExTpl("SCDMask"), ValueFactory.createValue(0x9000)));
    }

    public void constitute() {
        addElementTemplate(GSAPPTpl.INSTANCE);
        // GSAPS goes last, as in every template here that includes it.
        addElementTemplate(GSAPSTpl.INSTANCE);
    }

    @Override
    public RichRecord instantiate(L2ParentElement parent) {
        return new RichRecord(parent, this);
    }

}
