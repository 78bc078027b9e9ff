/*
 * Defines the parsing template for the triplet labelled [5A]. An identifier check is set in the
 * constructor. constitute then lays out the fields: the identifier, an object type, a one-position
 * placeholder, and two offset fields. instantiate returns a Triplet for each match.
 */
package de.obvitix.lookup2.parsers.afp.triplets.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.lenghts.TLengthTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.ObjOsetHiTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.ObjOsetTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.ObjTypeT5ATpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.TIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class T5ATpl extends RichRecordTpl {

    /**
     * Shared instance, created when the class is loaded.
     */
    public static final T5ATpl INSTANCE = new T5ATpl();

    public T5ATpl() {
        // The check compares field 1 with 90, which is hex 5A (5*16+10), the value named in the
        // label.
        super("[5A]", "Object Offset Triplet", Icons.TRIPLET.getImage(), (L2RichLengthTpl) TLengthTpl.LENGTH);

        /*
         * TID=90
         */
        addCheck(new CheckFieldMatch(
                1, TIDTpl.INSTANCE, ValueFactory.createValue(90)
        ));
    }

    public void constitute() {
        addLazyElementTemplate(TIDTpl.INSTANCE);
        addElementTemplate(ObjTypeT5ATpl.INSTANCE);
        // The placeholder sits between the object type and the offset, so the offset fields are
        // read after it rather than directly after the type.
        addLazyElementTemplate(PlaceholderTpl.FIXLEN_1);
        addElementTemplate(ObjOsetTpl.INSTANCE);
        // The high-order offset is the final field and is added with false as the second argument,
        // unlike the fields before it.
        addElementTemplate(ObjOsetHiTpl.INSTANCE, false);
    }

    @Override
    public RichRecord instantiate(L2ParentElement parent) {
        return new Triplet(parent, this);
    }
}
