/*
 * Defines the parsing template for the triplet labelled [5D], which holds only an identifier and
 * one scale field. It is checked on identifier 93 and built as a Triplet.
 */
package de.obvitix.lookup2.parsers.afp.triplets.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.lenghts.TLengthTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.HscaleTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.TIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class T5DTpl extends RichRecordTpl {
    /**
     * Shared instance, created at class load.
     */
    public static final T5DTpl INSTANCE = new T5DTpl();

    public T5DTpl() {
        // The check expects 93, which is hex 5D (5*16+13), matching the label; the length comes
        // from the shared triplet length template.
        super("[5D]", "Font Horizontal Scale Factor Triplet", Icons.TRIPLET.getImage(), (L2RichLengthTpl) TLengthTpl.LENGTH);

        /*
         * TID = 93
         */
        addCheck(new CheckFieldMatch(
                1, TIDTpl.INSTANCE, ValueFactory.createValue(93))
        );
    }

    public void constitute() {
        addLazyElementTemplate(TIDTpl.INSTANCE);
        // The scale field is the only element besides the lazily added identifier.
        addElementTemplate(HscaleTpl.INSTANCE);
    }

    @Override
    public RichRecord instantiate(L2ParentElement parent) {
        return new Triplet(parent, this);
    }
}
