/*
 * Lays out the resource object type triplet, selected by the same identifier check as T21OFSTpl:
 * value 33, the decimal form of hex 21. constitute registers TIDTpl, ObjTypeT21ROTTpl and a
 * placeholder built with 7. instantiate returns a new Triplet tied to the parent and this
 * template.
 */
package de.obvitix.lookup2.parsers.afp.triplets.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.lenghts.TLengthTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.ObjTypeT21ROTTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.TIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * Triplet template for the Triplet "[21]".
 * Type: PSG.
 */
public class T21ROTTpl extends RichRecordTpl {

    public final static T21ROTTpl INSTANCE = new T21ROTTpl();

    public T21ROTTpl() {
        super("[21]", "Resource Object Type Triplet", Icons.TRIPLET.getImage(), (L2RichLengthTpl) TLengthTpl.LENGTH);

        // Trigger: TRIPLET[1 == HEX(21)]

        addCheck(new CheckFieldMatch(1, TIDTpl.INSTANCE, ValueFactory.createValue(33)));
    }

    public void constitute() {
        // Base fields.
        addLazyElementTemplate(TIDTpl.INSTANCE);

        // Rest of fields are mandatory.
        addElementTemplate(ObjTypeT21ROTTpl.INSTANCE);
        // The placeholder is created anew on each constitute call and added lazily after the
        // object type, unlike the REMAINING placeholder in T21OFSTpl.
        addLazyElementTemplate(new PlaceholderTpl(7));
    }

    @Override
    public RichRecord instantiate(L2ParentElement parent) {
        return new Triplet(parent, this);
    }
}
