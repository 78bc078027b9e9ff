/*
 * Describes the arc-parameter defaults record chosen when SCDMask matches 0x5000, made of a GSAPQ
 * field followed by a GSAPS field. The constructor fixes the label, icon, length rule, hidden
 * state and mask check, and constitute fills in the fields in that order.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.GSAPQTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.GSAPSTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class SCDArcParameters5000Tpl extends RichRecordTpl {

    public static final SCDArcParameters5000Tpl INSTANCE = new SCDArcParameters5000Tpl();
    
    public SCDArcParameters5000Tpl() {
        // All templates in this family pass the same label and icon, so only the mask value and
        // the field list tell them apart.
        super("Defaults (Arc Parameters)", null, Icons.GOCA_SDF.getImage(), (L2RichLengthTpl) RemainingLengthTpl.INSTANCE);

        setVisible(false);

        // 0x5000 is 0x4000 plus 0x1000, the bits that here stand for GSAPQ and GSAPS, which is why
        // constitute adds exactly those two.
        addCheck(new CheckExpressionMatch(0, new VariableExTpl("SCDMask"), ValueFactory.createValue(0x5000)));
    }

    public void constitute() {
        addElementTemplate(GSAPQTpl.INSTANCE);
        addElementTemplate(GSAPSTpl.INSTANCE);
    }

    @Override
    public RichRecord instantiate(L2ParentElement parent) {
        return new RichRecord(parent, this);
    }

}
