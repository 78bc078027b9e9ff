/*
 * Gives the arc-parameter defaults record that applies when SCDMask matches 0x8000 and contains
 * just a GSAPP field. Like the other templates in this family, it is hidden and takes its length
 * from the shared remaining-length template.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.GSAPPTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class SCDArcParameters8000Tpl extends RichRecordTpl {

    public static final SCDArcParameters8000Tpl INSTANCE = new SCDArcParameters8000Tpl();

    public SCDArcParameters8000Tpl() {
        super("Defaults (Arc Parameters)", null, Icons.GOCA_SDF.getImage(), (L2RichLengthTpl) RemainingLengthTpl.INSTANCE);

        setVisible(false);

        // 0x8000 is the highest bit in this family and the one that always brings in GSAPP; every
        // template with this bit lists GSAPP first.
        addCheck(new CheckExpressionMatch(0, new VariableExTpl("SCDMask"), ValueFactory.createValue(0x8000)));
    }

    public void constitute() {
        addElementTemplate(GSAPPTpl.INSTANCE);
    }

    @Override
    public RichRecord instantiate(L2ParentElement parent) {
        // A new RichRecord for each call, bound to the caller's parent and to this template.
        return new RichRecord(parent, this);
    }

}
