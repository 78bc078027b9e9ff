/*
 * Template for a record marked not visible and checked against the SCDMask value 0x5C00, made of
 * CELLWI, CELLHI, PREC and GSCSLCID fields plus a lazily added FIXLEN_4 placeholder. Each part
 * matches a bit of the mask: 0x5C00 = 0x4000 + 0x1000 + 0x0800 + 0x0400, giving the cell pair,
 * PREC, GSCSLCID and the placeholder.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.CELLHITpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.CELLWITpl;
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

public class SCDCharacterAttributes5C00Tpl extends RichRecordTpl {

    public static final SCDCharacterAttributes5C00Tpl INSTANCE = new SCDCharacterAttributes5C00Tpl();

    public SCDCharacterAttributes5C00Tpl() {
        super("Defaults (Character Attributes)", null, Icons.GOCA_SDF.getImage(), (L2RichLengthTpl) RemainingLengthTpl.INSTANCE);
        this.setVisible(false);
        // Matches the SCDMask variable against 0x5C00; the sibling templates share this name and
        // icon, so this literal is what separates them at the check.
        addCheck(new CheckExpressionMatch(0, new VariableExTpl("SCDMask"), ValueFactory.createValue(0x5C00)));
    }

    public void constitute() {
        addElementTemplate(CELLWITpl.INSTANCE);
        addElementTemplate(CELLHITpl.INSTANCE);
        addElementTemplate(PRECTpl.INSTANCE);
        addElementTemplate(GSCSLCIDTpl.INSTANCE);
        // Unlike the fields above, this part is registered lazily; the placeholder appears in
        // every sibling whose mask has bit 0x0400 set.
        addLazyElementTemplate(PlaceholderTpl.FIXLEN_4);
    }

    @Override
    public RichRecord instantiate(L2ParentElement parent) {
        return new RichRecord(parent, this);
    }

}
