/*
 * Template for a hidden pattern-attributes defaults record selected when the SCDMask variable
 * matches 0x110, listing PATTSYM followed by the X and Y position fields. Its mask value is 0x100
 * | 0x10, and its fields are the 0x100 list followed by the 0x10 list, in that order.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.PATTSYMTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.XPOSTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.YPOSTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class SCDPatternAttributes0110Tpl extends RichRecordTpl {

    public static final SCDPatternAttributes0110Tpl INSTANCE = new SCDPatternAttributes0110Tpl();

    public SCDPatternAttributes0110Tpl() {
        super("Defaults (Pattern Attributes)", null, Icons.GOCA_SDF.getImage(), (L2RichLengthTpl) RemainingLengthTpl.INSTANCE);
        setVisible(false);
        // Worked value: 0x100 (PATTSYM variant) | 0x10 (position variant) = 0x110.
        addCheck(new CheckExpressionMatch(0, new VariableExTpl("SCDMask"), ValueFactory.createValue(0x110)));
    }
    
    public void constitute() {
        // PATTSYM comes first and the positions after it, matching the order of the two
        // single-purpose templates combined.
        addElementTemplate(PATTSYMTpl.INSTANCE);
        addElementTemplate(XPOSTpl.INSTANCE);
        addElementTemplate(YPOSTpl.INSTANCE);
    }

    @Override
    public RichRecord instantiate(L2ParentElement parent) {
        return new RichRecord(parent, this);
    }

}
