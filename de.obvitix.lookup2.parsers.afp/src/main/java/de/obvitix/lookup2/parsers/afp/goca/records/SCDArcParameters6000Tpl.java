/*
 * Builds the record template for arc-parameter defaults that is selected by an SCDMask of 0x6000
 * and holds GSAPQ then GSAPR. It is created once as INSTANCE, hidden, and sized by the shared
 * remaining-length template.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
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

public class SCDArcParameters6000Tpl extends RichRecordTpl {

    public static final SCDArcParameters6000Tpl INSTANCE = new SCDArcParameters6000Tpl();

    public SCDArcParameters6000Tpl() {
        super("Defaults (Arc Parameters)", null, Icons.GOCA_SDF.getImage(), (L2RichLengthTpl) RemainingLengthTpl.INSTANCE);

        setVisible(false);

        // 0x6000 = 0x4000 + 0x2000: the 0x4000 bit brings GSAPQ and the 0x2000 bit brings GSAPR.
        addCheck(new CheckExpressionMatch(0, new VariableExTpl("SCDMask"), ValueFactory.createValue(0x6000)));
    }

    public void constitute() {
        addElementTemplate(GSAPQTpl.INSTANCE);
        // GSAPR follows GSAPQ, the same order used by every template in this family that has both.
        addElementTemplate(GSAPRTpl.INSTANCE);
    }

    @Override
    public RichRecord instantiate(L2ParentElement parent) {
        return new RichRecord(parent, this);
    }

}
