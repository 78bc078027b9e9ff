/*
 * Template for a hidden pattern-attributes defaults record whose only field is PATTSYM, selected
 * by a check that the SCDMask variable matches 0x100, with its length taken from
 * RemainingLengthTpl.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.PATTSYMTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class SCDPatternAttributes0100Tpl extends RichRecordTpl {

    public static final SCDPatternAttributes0100Tpl INSTANCE = new SCDPatternAttributes0100Tpl();

    public SCDPatternAttributes0100Tpl() {
        super("Defaults (Pattern Attributes)", null, Icons.GOCA_SDF.getImage(), (L2RichLengthTpl) RemainingLengthTpl.INSTANCE);
        setVisible(false);
        // The 0x110 variant combines this value with 0x10 and lists PATTSYM followed by the X and
        // Y positions of the 0x10 variant.
        addCheck(new CheckExpressionMatch(0, new VariableExTpl("SCDMask"), ValueFactory.createValue(0x100)));
    }
    
    public void constitute() {
        // Same PATTSYM template that opens the 0x110 layout.
        addElementTemplate(PATTSYMTpl.INSTANCE);
    }

    @Override
    public RichRecord instantiate(L2ParentElement parent) {
        return new RichRecord(parent, this);
    }

}
