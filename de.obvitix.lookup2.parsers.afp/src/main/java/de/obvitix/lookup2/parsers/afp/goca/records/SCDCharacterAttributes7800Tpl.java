/*
 * Template for a record marked not visible and checked against the SCDMask value 0x7800, reading
 * CELLWI, CELLHI, DIRECTION, PREC and GSCSLCID with no trailing placeholder. 0x7800 = 0x4000 +
 * 0x2000 + 0x1000 + 0x0800; bit 0x0400 is clear, which is why FIXLEN_4 is absent.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.CELLHITpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.CELLWITpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.DIRECTIONTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.GSCSLCIDTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.PRECTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class SCDCharacterAttributes7800Tpl extends RichRecordTpl {

    public static final SCDCharacterAttributes7800Tpl INSTANCE = new SCDCharacterAttributes7800Tpl();

    public SCDCharacterAttributes7800Tpl() {
        super("Defaults (Character Attributes)", null, Icons.GOCA_SDF.getImage(), (L2RichLengthTpl) RemainingLengthTpl.INSTANCE);
        this.setVisible(false);
        // Ties the template to SCDMask 0x7800 exactly; the value that also carries bit 0x0400 is
        // 0x7C00, checked by another template.
        addCheck(new CheckExpressionMatch(0, new VariableExTpl("SCDMask"), ValueFactory.createValue(0x7800)));
    }

    /**
     * Five regular fields, ordered from mask bit 0x4000 down to 0x0800.
     */
    public void constitute() {
        addElementTemplate(CELLWITpl.INSTANCE);
        addElementTemplate(CELLHITpl.INSTANCE);
        addElementTemplate(DIRECTIONTpl.INSTANCE);
        addElementTemplate(PRECTpl.INSTANCE);
        addElementTemplate(GSCSLCIDTpl.INSTANCE);
    }

    @Override
    public RichRecord instantiate(L2ParentElement parent) {
        return new RichRecord(parent, this);
    }

}
