/*
 * Defines the parsing template for the triplet labelled [58]. The constructor sets its label, icon
 * and shared triplet length template, and adds a check on the identifier field. constitute lists
 * the fields to read, and instantiate wraps each parsed occurrence in a Triplet.
 */
package de.obvitix.lookup2.parsers.afp.triplets.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.lenghts.TLengthTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.SFOffHiTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.SFOffTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.TIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class T58Tpl extends RichRecordTpl {
    /**
     * Shared instance created when the class loads; the public constructor still allows more
     * instances.
     */
    public static final T58Tpl INSTANCE = new T58Tpl();

    public T58Tpl() {
        // The check expects 88, which is hex 58 (5*16+8), the same number shown in the [58] label.
        super("[58]", "Object Structured Field Offset Triplet", Icons.TRIPLET.getImage(), (L2RichLengthTpl) TLengthTpl.LENGTH);

        /*
         * TID=88
         */
        addCheck(new CheckFieldMatch(
                1, TIDTpl.INSTANCE, ValueFactory.createValue(88)
        ));
    }

    public void constitute() {
        addLazyElementTemplate(TIDTpl.INSTANCE);
        addElementTemplate(SFOffTpl.INSTANCE);
        // The high-order offset field comes last and is the only field here added with false as a
        // second argument.
        addElementTemplate(SFOffHiTpl.INSTANCE, false);
    }

    @Override
    public RichRecord instantiate(L2ParentElement parent) {
        return new Triplet(parent, this);
    }
}
