/*
 * Describes triplet 0x56, the Medium Map Page Number triplet, as an ID followed by a PageNum4
 * field, and wraps each match in a plain Triplet.
 */
package de.obvitix.lookup2.parsers.afp.triplets.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.lenghts.TLengthTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.PageNum4Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.TIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class T56Tpl extends RichRecordTpl {
    public static final T56Tpl INSTANCE = new T56Tpl();

    public T56Tpl() {
        super("[56]", "Medium Map Page Number Triplet", Icons.TRIPLET.getImage(), (L2RichLengthTpl) TLengthTpl.LENGTH);

        // Triplet ID 0x56 is the only check, so every triplet carrying that ID is laid out this
        // way.
        addCheck(new CheckFieldMatch(1, TIDTpl.INSTANCE, ValueFactory.createValue(0x56)));
    }


    public void constitute() {
        addLazyElementTemplate(TIDTpl.INSTANCE);
        // The page number is the only field registered after the ID.
        addElementTemplate(PageNum4Tpl.INSTANCE);
    }


    @Override
    public RichRecord instantiate(L2ParentElement parentElement) {
        return new Triplet(parentElement, this);
    }
}
