/*
 * Defines a hidden record template for arc-parameter defaults that applies when the SCDMask
 * variable matches 0x4000, and whose only field is GSAPQ; the constructor sets the label, icon,
 * length rule and mask check, and constitute adds the field.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.GSAPQTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class SCDArcParameters4000Tpl extends RichRecordTpl {

    public static final SCDArcParameters4000Tpl INSTANCE = new SCDArcParameters4000Tpl();

    public SCDArcParameters4000Tpl() {
        super("Defaults (Arc Parameters)", null, Icons.GOCA_SDF.getImage(), (L2RichLengthTpl) RemainingLengthTpl.INSTANCE);

        setVisible(false);

        // 0x4000 is the bit that, across these templates, always brings in GSAPQ; no other bit is
        // set here, so no other field is added.
        addCheck(new CheckExpressionMatch(0, new VariableExTpl("SCDMask"), ValueFactory.createValue(0x4000)));
    }

    public void constitute() {
        addElementTemplate(GSAPQTpl.INSTANCE);
    }

    @Override
    public RichRecord instantiate(L2ParentElement parent) {
        // Each call returns a new RichRecord tied to the given parent and to this template.
        return new RichRecord(parent, this);
    }

}
