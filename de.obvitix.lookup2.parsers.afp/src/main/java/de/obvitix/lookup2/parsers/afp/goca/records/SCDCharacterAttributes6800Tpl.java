/*
 * Template for a record marked not visible and checked against the SCDMask value 0x6800, reading
 * CELLWI, CELLHI, DIRECTION and GSCSLCID. 0x6800 = 0x4000 + 0x2000 + 0x0800, so compared with the
 * 0x6000 variant it adds GSCSLCID for bit 0x0800; bit 0x0400 is clear, so no placeholder follows.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.CELLHITpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.CELLWITpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.DIRECTIONTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.GSCSLCIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class SCDCharacterAttributes6800Tpl extends RichRecordTpl {

    public static final SCDCharacterAttributes6800Tpl INSTANCE = new SCDCharacterAttributes6800Tpl();

    public SCDCharacterAttributes6800Tpl() {
        super("Defaults (Character Attributes)", null, Icons.GOCA_SDF.getImage(), (L2RichLengthTpl) RemainingLengthTpl.INSTANCE);
        this.setVisible(false);
        // SCDMask must equal 0x6800 for this check; the name and icon are the same as in the
        // sibling templates.
        addCheck(new CheckExpressionMatch(0, new VariableExTpl("SCDMask"), ValueFactory.createValue(0x6800)));
    }

    /**
     * GSCSLCID comes last, after the cell and direction fields, matching its lower mask bit.
     */
    public void constitute() {
        addElementTemplate(CELLWITpl.INSTANCE);
        addElementTemplate(CELLHITpl.INSTANCE);
        addElementTemplate(DIRECTIONTpl.INSTANCE);
        addElementTemplate(GSCSLCIDTpl.INSTANCE);
    }

    @Override
    public RichRecord instantiate(L2ParentElement parent) {
        return new RichRecord(parent, this);
    }

}
