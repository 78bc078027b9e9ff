/*
 * Defines the parsing template for the triplet labelled [59]. The constructor fixes its display
 * label, icon and length template and adds an identifier check. constitute declares its extent
 * fields in the order they are added, and instantiate produces a Triplet element.
 */
package de.obvitix.lookup2.parsers.afp.triplets.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.lenghts.TLengthTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.SFExtHiTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.SFExtTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.TIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class T59Tpl extends RichRecordTpl {
    /**
     * Single shared template object, built once at class load time.
     */
    public static final T59Tpl INSTANCE = new T59Tpl();

    public T59Tpl() {
        // The identifier check compares field 1 against 89, which equals hex 59 (5*16+9), matching
        // the label.
        super("[59]", "Object Structured Field Extent Triplet", Icons.TRIPLET.getImage(), (L2RichLengthTpl) TLengthTpl.LENGTH);

        /*
         * TID=89
         */
        addCheck(new CheckFieldMatch(
                1, TIDTpl.INSTANCE, ValueFactory.createValue(89)
        ));
    }

    public void constitute() {
        addLazyElementTemplate(TIDTpl.INSTANCE);
        addElementTemplate(SFExtTpl.INSTANCE);
        // The high-order extent field is added after the base extent field and, unlike it, with
        // false as the second argument.
        addElementTemplate(SFExtHiTpl.INSTANCE, false);
    }

    @Override
    public RichRecord instantiate(L2ParentElement parent) {
        return new Triplet(parent, this);
    }
}
