/*
 * Defines the parsing template for the [63] triplet in its type 2 form. The constructor checks
 * identifier 99, as T63Type1Tpl does, and adds a qualifier check that expects 2 instead of 1.
 * constitute lays out the qualifier, a resource management value, and a run of time fields.
 * instantiate builds a plain Triplet.
 */
package de.obvitix.lookup2.parsers.afp.triplets.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.lenghts.TLengthTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.FmtQualTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.RMValue4Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.TDayTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.THourTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.THunYearTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.THundSecTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.TIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.TMinuteTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.TSecondTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.TTenYearTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class T63Type2Tpl extends RichRecordTpl {
    /**
     * Shared instance, built once when the class is loaded.
     */
    public static final T63Type2Tpl INSTANCE = new T63Type2Tpl();

    public T63Type2Tpl() {
        // 99 is hex 63 (6*16+3), the value in the label; the description marks this as the type 2
        // form.
        super("[63]", "Object Checksum (resp. Font Resource Management [Type 2]) Triplet", Icons.TRIPLET.getImage(), (L2RichLengthTpl) TLengthTpl.LENGTH);

        /*
         * TID=99 FMQTL=2
         */
        addCheck(new CheckFieldMatch(
                1, TIDTpl.INSTANCE, ValueFactory.createValue(99)
        ));
        // Field 2 must equal 2 for this template to match, while T63Type1Tpl requires 1 at the
        // same position; the identifier check alone cannot separate them.
        addCheck(new CheckFieldMatch(
                2, FmtQualTpl.INSTANCE, ValueFactory.createValue(2)
        ));
    }

    public void constitute() {
        addLazyElementTemplate(TIDTpl.INSTANCE);
        addElementTemplate(FmtQualTpl.INSTANCE);
        // The four-suffixed resource management value takes the place of the two-suffixed value
        // and class flags used by T63Type1Tpl.
        addElementTemplate(RMValue4Tpl.INSTANCE);
        // The time fields run from the hundreds of the year down to hundredths of a second, as in
        // T62Tpl, but with no stamp type field before them.
        addElementTemplate(THunYearTpl.INSTANCE);
        addElementTemplate(TTenYearTpl.INSTANCE);
        addElementTemplate(TDayTpl.INSTANCE);
        addElementTemplate(THourTpl.INSTANCE);
        addElementTemplate(TMinuteTpl.INSTANCE);
        addElementTemplate(TSecondTpl.INSTANCE);
        addElementTemplate(THundSecTpl.INSTANCE);
    }

    @Override
    public RichRecord instantiate(L2ParentElement parent) {
        return new Triplet(parent, this);
    }
}
