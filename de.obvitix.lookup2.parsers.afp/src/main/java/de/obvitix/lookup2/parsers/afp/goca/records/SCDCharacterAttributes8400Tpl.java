/*
 * Template for a record marked not visible and checked against the SCDMask value 0x8400, reading
 * GSCAXPOS and GSCAYPOS and then a lazily added FIXLEN_4 placeholder. 0x8400 = 0x8000 + 0x0400:
 * bit 0x8000 brings the position pair, bit 0x0400 the placeholder.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.GSCAXPOSTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.GSCAYPOSTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class SCDCharacterAttributes8400Tpl extends RichRecordTpl {

    public static final SCDCharacterAttributes8400Tpl INSTANCE = new SCDCharacterAttributes8400Tpl();

    public SCDCharacterAttributes8400Tpl() {
        super("Defaults (Character Attributes)", null, Icons.GOCA_SDF.getImage(), (L2RichLengthTpl) RemainingLengthTpl.INSTANCE);
        this.setVisible(false);
        // Checks SCDMask for 0x8400; the rest of the constructor matches every sibling.
        addCheck(new CheckExpressionMatch(0, new VariableExTpl("SCDMask"), ValueFactory.createValue(0x8400)));
    }

    public void constitute() {
        addElementTemplate(GSCAXPOSTpl.INSTANCE);
        addElementTemplate(GSCAYPOSTpl.INSTANCE);
        // Added lazily after the two position fields, as in each variant whose mask has bit 0x0400
        // set.
        addLazyElementTemplate(PlaceholderTpl.FIXLEN_4);
    }

    @Override
    public RichRecord instantiate(L2ParentElement parent) {
        return new RichRecord(parent, this);
    }

}
