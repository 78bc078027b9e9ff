/*
 * Template for a record marked not visible and checked against the SCDMask value 0x6400, reading
 * CELLWI, CELLHI and DIRECTION, then a lazily added FIXLEN_4 placeholder. It differs from the
 * 0x6000 variant only by bit 0x0400, which accounts exactly for the placeholder.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.CELLHITpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.CELLWITpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.DIRECTIONTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class SCDCharacterAttributes6400Tpl extends RichRecordTpl {

    public static final SCDCharacterAttributes6400Tpl INSTANCE = new SCDCharacterAttributes6400Tpl();

    public SCDCharacterAttributes6400Tpl() {
        super("Defaults (Character Attributes)", null, Icons.GOCA_SDF.getImage(), (L2RichLengthTpl) RemainingLengthTpl.INSTANCE);
        this.setVisible(false);
        // Ties this variant to the SCDMask value 0x6400.
        addCheck(new CheckExpressionMatch(0, new VariableExTpl("SCDMask"), ValueFactory.createValue(0x6400)));
    }

    public void constitute() {
        addElementTemplate(CELLWITpl.INSTANCE);
        addElementTemplate(CELLHITpl.INSTANCE);
        addElementTemplate(DIRECTIONTpl.INSTANCE);
        // Registered through addLazyElementTemplate, unlike the three fields before it.
        addLazyElementTemplate(PlaceholderTpl.FIXLEN_4);
    }

    @Override
    public RichRecord instantiate(L2ParentElement parent) {
        return new RichRecord(parent, this);
    }

}
