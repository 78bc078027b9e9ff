/*
 * Defines the parsing template for the [63] triplet in its type 1 form. The constructor adds two
 * checks, one on the identifier and one on the format qualifier. The same identifier is shared
 * with T63Type2Tpl, and only the qualifier value, 1 here and 2 there, differs. constitute lists
 * the qualifier, a resource management value and class flags.
 */
package de.obvitix.lookup2.parsers.afp.triplets.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.lenghts.TLengthTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.ClassFlgsTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.FmtQualTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.RMValue2Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.TIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class T63Type1Tpl extends RichRecordTpl {
    /**
     * Shared instance, created at class load.
     */
    public static final T63Type1Tpl INSTANCE = new T63Type1Tpl();

    public T63Type1Tpl() {
        // The identifier check expects 99, which is hex 63 (6*16+3).
        super("[63]", "Object Checksum (resp. CRC Resource Management [Type 1]) Triplet", Icons.TRIPLET.getImage(), (L2RichLengthTpl) TLengthTpl.LENGTH);

        /*
         * TID=99 FMQTL=1
         */
        addCheck(new CheckFieldMatch(
                1, TIDTpl.INSTANCE, ValueFactory.createValue(99)
        ));
        // The second check compares field 2, the format qualifier, with 1, the value that sets
        // this template apart from T63Type2Tpl.
        addCheck(new CheckFieldMatch(
                2, FmtQualTpl.INSTANCE, ValueFactory.createValue(1)
        ));
    }

    public void constitute() {
        addLazyElementTemplate(TIDTpl.INSTANCE);
        addElementTemplate(FmtQualTpl.INSTANCE);
        addElementTemplate(RMValue2Tpl.INSTANCE);
        // The class flags follow the two-suffixed resource management value; T63Type2Tpl uses the
        // four-suffixed value and time fields instead.
        addElementTemplate(ClassFlgsTpl.INSTANCE);
    }

    @Override
    public RichRecord instantiate(L2ParentElement parent) {
        return new Triplet(parent, this);
    }
}
