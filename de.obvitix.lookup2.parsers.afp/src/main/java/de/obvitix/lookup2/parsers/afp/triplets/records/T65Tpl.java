/*
 * Defines the parsing template for the [65] triplet, an identifier followed by one comment field.
 * Unlike the other templates here, its instances are built as TripletContext elements, not
 * Triplet.
 */
package de.obvitix.lookup2.parsers.afp.triplets.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.lenghts.TLengthTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.CommentTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.TIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class T65Tpl extends RichRecordTpl {

    /**
     * Shared instance, created at class load.
     */
    public static final T65Tpl INSTANCE = new T65Tpl();

    public T65Tpl() {
        // The check value 101 is hex 65 (6*16+5), the number in the label.
        super("[65]", "Comment Triplet", Icons.TRIPLET.getImage(), (L2RichLengthTpl) TLengthTpl.LENGTH);

        /*
         * TID=101
         */
        addCheck(new CheckFieldMatch(
                1, TIDTpl.INSTANCE, ValueFactory.createValue(101)
        ));
    }

    public void constitute() {
        addLazyElementTemplate(TIDTpl.INSTANCE);
        // The comment field is the only element after the identifier.
        addElementTemplate(CommentTpl.INSTANCE);
    }

    @Override
    public RichRecord instantiate(L2ParentElement parent) {
        // A TripletContext is returned here, whereas the other triplet templates here return a
        // Triplet.
        return new TripletContext(parent, this);
    }
}
