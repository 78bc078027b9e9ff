/*
 * Defines the text orientation triplet. The constructor registers the label, icon, length template
 * and an identifier check for value 29, the decimal form of hex 1D. constitute orders the fields
 * as TIDTpl, IAxisTpl and BAxisTpl, with none passed false, and instantiate wraps a parent in a
 * new Triplet.
 */
package de.obvitix.lookup2.parsers.afp.triplets.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.lenghts.TLengthTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.BAxisTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.IAxisTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.TIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * Triplet template for the Triplet "[1D]".
 * Type: Both.
 */
public class T1DTpl extends RichRecordTpl {

    public final static T1DTpl INSTANCE = new T1DTpl();

    public T1DTpl() {
        // TLengthTpl.LENGTH is cast to L2RichLengthTpl to fit the super constructor. If the object
        // were not of that type, the cast would throw ClassCastException while the class loads,
        // because INSTANCE is built statically.
        super("[1D]", "Text Orientation Triplet", Icons.TRIPLET.getImage(), (L2RichLengthTpl) TLengthTpl.LENGTH);

        // Trigger: TRIPLET[1 == HEX(1D)]

        addCheck(new CheckFieldMatch(1, TIDTpl.INSTANCE, ValueFactory.createValue(29)));
    }

    public void constitute() {
        // Base fields.
        addLazyElementTemplate(TIDTpl.INSTANCE);

        // Rest of fields are mandatory.
        addElementTemplate(IAxisTpl.INSTANCE);
        addElementTemplate(BAxisTpl.INSTANCE);
    }

    @Override
    public RichRecord instantiate(L2ParentElement parent) {
        return new Triplet(parent, this);
    }
}
