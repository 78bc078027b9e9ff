/*
 * Template for a record marked not visible and checked against the SCDMask value 0x6C00, reading
 * CELLWI, CELLHI, DIRECTION and GSCSLCID, then a lazily added FIXLEN_4 placeholder. 0x6C00 =
 * 0x4000 + 0x2000 + 0x0800 + 0x0400, one bit each for the cell pair, DIRECTION, GSCSLCID and the
 * placeholder.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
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

public class SCDCharacterAttributes6C00Tpl extends RichRecordTpl {

    public static final SCDCharacterAttributes6C00Tpl INSTANCE = new SCDCharacterAttributes6C00Tpl();

    public SCDCharacterAttributes6C00Tpl() {
        super("Defaults (Character Attributes)", null, Icons.GOCA_SDF.getImage(), (L2RichLengthTpl) RemainingLengthTpl.INSTANCE);
        this.setVisible(false);
        // The literal 0x6C00 is what separates this template from its same-named siblings at the
        // check.
        addCheck(new CheckExpressionMatch(0, new VariableExTpl("SCDMask"), ValueFactory.createValue(0x6C00)));
    }

    /**
     * Elements are added from the highest mask bit down, so a field for a new bit belongs at the
     * position its bit value gives.
     */
    public void constitute() {
        addElementTemplate(CELLWITpl.INSTANCE);
        addElementTemplate(CELLHITpl.INSTANCE);
        addElementTemplate(DIRECTIONTpl.INSTANCE);
        addElementTemplate(GSCSLCIDTpl.INSTANCE);
        // Added lazily, unlike the four fields above.
        addLazyElementTemplate(PlaceholderTpl.FIXLEN_4);
    }

    @Override
    public RichRecord instantiate(L2ParentElement parent) {
        return new RichRecord(parent, this);
    }

}
