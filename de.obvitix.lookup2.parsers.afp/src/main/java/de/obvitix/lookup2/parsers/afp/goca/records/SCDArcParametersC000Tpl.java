/*
 * Builds the arc-parameter defaults record selected by an SCDMask of 0xC000, containing GSAPP then
 * GSAPQ. Like its siblings, it is hidden, sized by the shared remaining-length template, and set
 * apart from them only by its mask value and field list.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.GSAPPTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.GSAPQTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class SCDArcParametersC000Tpl extends RichRecordTpl {

    public static final SCDArcParametersC000Tpl INSTANCE = new SCDArcParametersC000Tpl();
    
    public SCDArcParametersC000Tpl() {
        super("Defaults (Arc Parameters)", null, Icons.GOCA_SDF.getImage(), (L2RichLengthTpl) RemainingLengthTpl.INSTANCE);

        setVisible(false);

        // 0xC000 = 0x8000 + 0x4000, the bits for GSAPP and GSAPQ; the lower two bits, which would
        // add GSAPR or GSAPS, are clear.
        addCheck(new CheckExpressionMatch(0, new VariableExTpl("SCDMask"), ValueFactory.createValue(0xC000)));
    }

    public void constitute() {
        addElementTemplate(GSAPPTpl.INSTANCE);
        // GSAPQ follows GSAPP, in the same descending-bit order the other templates use.
        addElementTemplate(GSAPQTpl.INSTANCE);
    }

    @Override
    public RichRecord instantiate(L2ParentElement parent) {
        return new RichRecord(parent, this);
    }

}
