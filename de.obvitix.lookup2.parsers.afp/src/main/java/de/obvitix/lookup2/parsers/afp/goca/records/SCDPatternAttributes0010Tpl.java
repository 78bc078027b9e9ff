/*
 * Template for a hidden pattern-attributes defaults record holding only the X and Y position
 * fields, selected by a check that the SCDMask variable matches 0x10. The 0x110 and 0x810
 * templates use masks that contain this value and list the same two fields after their own.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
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

public class SCDPatternAttributes0010Tpl extends RichRecordTpl {

    public static final SCDPatternAttributes0010Tpl INSTANCE = new SCDPatternAttributes0010Tpl();

    public SCDPatternAttributes0010Tpl() {
        super("Defaults (Pattern Attributes)", null, Icons.GOCA_SDF.getImage(), (L2RichLengthTpl) RemainingLengthTpl.INSTANCE);
        setVisible(false);
        // Mask 0x10 pairs with positions: 0x100 | 0x10 = 0x110 and 0x800 | 0x10 = 0x810 are the
        // variants ending in XPOS and YPOS.
        addCheck(new CheckExpressionMatch(0, new VariableExTpl("SCDMask"), ValueFactory.createValue(0x10)));
    }
    
    public void constitute() {
        addElementTemplate(XPOSTpl.INSTANCE);
        addElementTemplate(YPOSTpl.INSTANCE);
    }

    @Override
    public RichRecord instantiate(L2ParentElement parent) {
        return new RichRecord(parent, this);
    }

}
