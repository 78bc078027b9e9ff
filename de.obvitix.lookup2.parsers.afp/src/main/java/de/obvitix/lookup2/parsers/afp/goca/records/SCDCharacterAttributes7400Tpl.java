/*
 * Template for a record marked not visible and checked against the SCDMask value 0x7400, reading
 * CELLWI, CELLHI, DIRECTION and PREC, then a lazily added FIXLEN_4 placeholder. It is the 0x7000
 * layout plus bit 0x0400, which accounts for the placeholder.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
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

public class SCDCharacterAttributes7400Tpl extends RichRecordTpl {

    public static final SCDCharacterAttributes7400Tpl INSTANCE = new SCDCharacterAttributes7400Tpl();

    public SCDCharacterAttributes7400Tpl() {
        super("Defaults (Character Attributes)", null, Icons.GOCA_SDF.getImage(), (L2RichLengthTpl) RemainingLengthTpl.INSTANCE);
        this.setVisible(false);
        // SCDMask must equal 0x7400 here; the values 0x7000 and 0x7C00 are checked by other
        // templates.
        addCheck(new CheckExpressionMatch(0, new VariableExTpl("SCDMask"), ValueFactory.createValue(0x7400)));
    }

    public void constitute() {
        addElementTemplate(CELLWITpl.INSTANCE);
        addElementTemplate(CELLHITpl.INSTANCE);
        addElementTemplate(DIRECTIONTpl.INSTANCE);
        addElementTemplate(PRECTpl.INSTANCE);
        // Registered via addLazyElementTemplate, after every regular field.
        addLazyElementTemplate(PlaceholderTpl.FIXLEN_4);
    }

    @Override
    public RichRecord instantiate(L2ParentElement parent) {
        return new RichRecord(parent, this);
    }

}
