/*
 * Defines the hidden arc-parameter defaults record used when SCDMask matches 0x7000, carrying
 * GSAPQ, GSAPR and GSAPS in that order. The constructor registers the mask check, constitute adds
 * the three fields, and instantiate creates a RichRecord for each occurrence under its parent.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.GSAPQTpl;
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

public class SCDArcParameters7000Tpl extends RichRecordTpl {

    public static final SCDArcParameters7000Tpl INSTANCE = new SCDArcParameters7000Tpl();

    public SCDArcParameters7000Tpl() {
        super("Defaults (Arc Parameters)", null, Icons.GOCA_SDF.getImage(), (L2RichLengthTpl) RemainingLengthTpl.INSTANCE);

        setVisible(false);

        // 0x7000 sets the 0x4000, 0x2000 and 0x1000 bits, so GSAPQ, GSAPR and GSAPS are all added;
        // only GSAPP, tied to 0x8000, is left out.
        addCheck(new CheckExpressionMatch(0, new VariableExTpl("SCDMask"), ValueFactory.createValue(0x7000)));
    }

    public void constitute() {
        addElementTemplate(GSAPQTpl.INSTANCE);
        addElementTemplate(GSAPRTpl.INSTANCE);
        addElementTemplate(GSAPSTpl.INSTANCE);
    }

    @Override
    public RichRecord instantiate(L2ParentElement parent) {
        return new RichRecord(parent, this);
    }

}
