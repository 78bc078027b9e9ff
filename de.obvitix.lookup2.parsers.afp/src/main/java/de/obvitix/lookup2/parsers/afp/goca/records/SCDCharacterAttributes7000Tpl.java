/*
 * Template for a record marked not visible and checked against the SCDMask value 0x7000, reading
 * CELLWI, CELLHI, DIRECTION and PREC. 0x7000 = 0x4000 + 0x2000 + 0x1000; with bits 0x0800 and
 * 0x0400 clear, neither GSCSLCID nor the FIXLEN_4 placeholder is read.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.CELLHITpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.CELLWITpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.DIRECTIONTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.PRECTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class SCDCharacterAttributes7000Tpl extends RichRecordTpl {

    public static final SCDCharacterAttributes7000Tpl INSTANCE = new SCDCharacterAttributes7000Tpl();

    public SCDCharacterAttributes7000Tpl() {
        super("Defaults (Character Attributes)", null, Icons.GOCA_SDF.getImage(), (L2RichLengthTpl) RemainingLengthTpl.INSTANCE);
        this.setVisible(false);
        // Only the mask literal differs from the sibling constructors; the name, icon, visibility
        // flag and length template are the same.
        addCheck(new CheckExpressionMatch(0, new VariableExTpl("SCDMask"), ValueFactory.createValue(0x7000)));
    }

    /**
     * PREC follows DIRECTION here, keeping the descending order of their mask bits 0x2000 and
     * 0x1000.
     */
    public void constitute() {
        addElementTemplate(CELLWITpl.INSTANCE);
        addElementTemplate(CELLHITpl.INSTANCE);
        addElementTemplate(DIRECTIONTpl.INSTANCE);
        addElementTemplate(PRECTpl.INSTANCE);
    }

    @Override
    public RichRecord instantiate(L2ParentElement parent) {
        return new RichRecord(parent, this);
    }

}
