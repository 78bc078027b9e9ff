/*
 * Declares the interchange set triplet. An identifier check for value 24, which is hex 18, selects
 * it, and constitute lays out the TIDTpl field followed by ISTypeTpl and ISidTpl in that order.
 * instantiate returns a new Triplet tied to the parent and this template.
 */
package de.obvitix.lookup2.parsers.afp.triplets.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.lenghts.TLengthTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.ISTypeTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.ISidTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.TIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * Triplet template for the Triplet "[18]" during MO:DCA decomposition.
 * Type: DCA.
 */
public class T18Tpl extends RichRecordTpl {

    /**
     * Shared instance created when the class loads; the public constructor still allows further
     * instances.
     */
    public final static T18Tpl INSTANCE = new T18Tpl();

    public T18Tpl() {
        super("[18]", "MO:DCA Interchange Set Triplet", Icons.TRIPLET.getImage(), (L2RichLengthTpl) TLengthTpl.LENGTH);

        // Trigger: TRIPLET[1 == HEX(18)]
        addCheck(new CheckFieldMatch(1, TIDTpl.INSTANCE, ValueFactory.createValue(24)));
    }

    public void constitute() {
        // Base fields.
        addLazyElementTemplate(TIDTpl.INSTANCE);

        // Rest of fields are mandatory.
        addElementTemplate(ISTypeTpl.INSTANCE);
        // ISidTpl is registered after ISTypeTpl, and swapping the two calls would lay the fields
        // out in the opposite order.
        addElementTemplate(ISidTpl.INSTANCE);
    }

    @Override
    public RichRecord instantiate(L2ParentElement parent) {
        return new Triplet(parent, this);
    }
}
