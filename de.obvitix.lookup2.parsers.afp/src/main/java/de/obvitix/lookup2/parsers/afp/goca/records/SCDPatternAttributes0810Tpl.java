/*
 * Template for a hidden pattern-attributes defaults record selected when the SCDMask variable
 * matches 0x810, listing GSPSLCID followed by the X and Y position fields. Its mask value is 0x800
 * | 0x10, and its fields are the 0x800 list followed by the 0x10 list, just as 0x110 joins the
 * PATTSYM and position templates.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.GSPSLCIDTpl;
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

public class SCDPatternAttributes0810Tpl extends RichRecordTpl {

    public static final SCDPatternAttributes0810Tpl INSTANCE = new SCDPatternAttributes0810Tpl();

    public SCDPatternAttributes0810Tpl() {
        super("Defaults (Pattern Attributes)", null, Icons.GOCA_SDF.getImage(), (L2RichLengthTpl) RemainingLengthTpl.INSTANCE);
        setVisible(false);
        // Worked value: 0x800 (GSPSLCID variant) | 0x10 (position variant) = 0x810.
        addCheck(new CheckExpressionMatch(0, new VariableExTpl("SCDMask"), ValueFactory.createValue(0x810)));
    }
    
    /**
     * GSPSLCID first, then positions, the same ordering the 0x110 layout uses for PATTSYM.
     */
    public void constitute() {
        addElementTemplate(GSPSLCIDTpl.INSTANCE);
        addElementTemplate(XPOSTpl.INSTANCE);
        addElementTemplate(YPOSTpl.INSTANCE);
    }

    @Override
    public RichRecord instantiate(L2ParentElement parent) {
        return new RichRecord(parent, this);
    }

}
