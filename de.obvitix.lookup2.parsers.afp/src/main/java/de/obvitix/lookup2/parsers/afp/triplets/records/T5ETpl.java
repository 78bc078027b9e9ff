/*
 * Defines the parsing template for the triplet labelled [5E]. The constructor adds a check on
 * identifier 94. constitute declares the fields in order: the identifier, an object type, a
 * one-position placeholder, then a base and a high-order object number. instantiate returns a
 * plain Triplet.
 */
package de.obvitix.lookup2.parsers.afp.triplets.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.lenghts.TLengthTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.ObjTypeT5ETpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.SObjNumHiTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.SObjNumTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.TIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class T5ETpl extends RichRecordTpl {
    /**
     * Shared instance, created once when the class loads.
     */
    public static final T5ETpl INSTANCE = new T5ETpl();

    public T5ETpl() {
        // The check expects 94, which is hex 5E (5*16+14), the number in the label.
        super("[5E]", "Object Count Triplet", Icons.TRIPLET.getImage(), (L2RichLengthTpl) TLengthTpl.LENGTH);

        /*
         * TID = 94
         */
        addCheck(new CheckFieldMatch(
                1, TIDTpl.INSTANCE, ValueFactory.createValue(94)
        ));
    }

    public void constitute() {
        addLazyElementTemplate(TIDTpl.INSTANCE);
        addElementTemplate(ObjTypeT5ETpl.INSTANCE);
        // The placeholder separates the object type from the number fields, in the same
        // arrangement as the [5A] template.
        addLazyElementTemplate(PlaceholderTpl.FIXLEN_1);
        addElementTemplate(SObjNumTpl.INSTANCE);
        // The high-order number is added last and with false as its second argument, unlike the
        // other fields.
        addElementTemplate(SObjNumHiTpl.INSTANCE, false);
    }

    @Override
    public RichRecord instantiate(L2ParentElement parent) {
        return new Triplet(parent, this);
    }
}
