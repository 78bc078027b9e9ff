/*
 * Template for a hidden pattern-attributes defaults record whose only field is GSPSLCID, selected
 * by a check that the SCDMask variable matches 0x800, with its length taken from
 * RemainingLengthTpl.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.GSPSLCIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class SCDPatternAttributes0800Tpl extends RichRecordTpl {

    public static final SCDPatternAttributes0800Tpl INSTANCE = new SCDPatternAttributes0800Tpl();

    public SCDPatternAttributes0800Tpl() {
        super("Defaults (Pattern Attributes)", null, Icons.GOCA_SDF.getImage(), (L2RichLengthTpl) RemainingLengthTpl.INSTANCE);
        setVisible(false);
        // The 0x810 variant combines this value with the 0x10 of the position-only template and
        // lists GSPSLCID followed by XPOS and YPOS.
        addCheck(new CheckExpressionMatch(0, new VariableExTpl("SCDMask"), ValueFactory.createValue(0x800)));
    }
    
    public void constitute() {
        // Same GSPSLCID template that opens the 0x810 layout.
        addElementTemplate(GSPSLCIDTpl.INSTANCE);
    }

    @Override
    public RichRecord instantiate(L2ParentElement parent) {
        return new RichRecord(parent, this);
    }

}
