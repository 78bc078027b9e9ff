/*
 * Template for a record marked not visible and checked against the SCDMask value 0x8000, reading
 * GSCAXPOS and then GSCAYPOS. Unlike the 0x4000-based variants it holds no cell, direction,
 * precision or GSCSLCID field, and with bit 0x0400 clear no FIXLEN_4 placeholder follows.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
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

public class SCDCharacterAttributes8000Tpl extends RichRecordTpl {

    public static final SCDCharacterAttributes8000Tpl INSTANCE = new SCDCharacterAttributes8000Tpl();

    public SCDCharacterAttributes8000Tpl() {
        super("Defaults (Character Attributes)", null, Icons.GOCA_SDF.getImage(), (L2RichLengthTpl) RemainingLengthTpl.INSTANCE);
        this.setVisible(false);
        // Exact match on 0x8000; the value 0x8400 belongs to the template that adds the
        // placeholder.
        addCheck(new CheckExpressionMatch(0, new VariableExTpl("SCDMask"), ValueFactory.createValue(0x8000)));
    }

    /**
     * X position before Y position; the order of these two calls sets the element order.
     */
    public void constitute() {
        addElementTemplate(GSCAXPOSTpl.INSTANCE);
        addElementTemplate(GSCAYPOSTpl.INSTANCE);
    }

    @Override
    public RichRecord instantiate(L2ParentElement parent) {
        return new RichRecord(parent, this);
    }

}
