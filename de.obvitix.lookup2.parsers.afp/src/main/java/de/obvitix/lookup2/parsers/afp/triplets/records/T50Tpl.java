/*
 * Describes triplet 0x50, the Encoding Scheme ID triplet, as an ID, a code-page field and an
 * optional user-data field. instantiate returns a T50 rather than a plain Triplet, so that
 * T50.afterRead can derive a Charset from these fields.
 */
package de.obvitix.lookup2.parsers.afp.triplets.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.lenghts.TLengthTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.ESidCPTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.ESidUDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.TIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class T50Tpl extends RichRecordTpl {
    public static final T50Tpl INSTANCE = new T50Tpl();

    public T50Tpl() {
        super("[50]", "Encoding Scheme ID Triplet", Icons.TRIPLET.getImage(), (L2RichLengthTpl) TLengthTpl.LENGTH);

        // Only the triplet ID is checked; the encoding fields are not constrained here.
        addCheck(new CheckFieldMatch(1, TIDTpl.INSTANCE, ValueFactory.createValue(0x50)));
    }


    public void constitute() {
        addLazyElementTemplate(TIDTpl.INSTANCE);
        addElementTemplate(ESidCPTpl.INSTANCE);
        // Registered with false; T50.afterRead null-checks this field and falls back to the
        // code-page field when it is missing.
        addElementTemplate(ESidUDTpl.INSTANCE, false);
    }


    @Override
    public RichRecord instantiate(L2ParentElement parentElement) {
        return new T50(parentElement, this);
    }
}
