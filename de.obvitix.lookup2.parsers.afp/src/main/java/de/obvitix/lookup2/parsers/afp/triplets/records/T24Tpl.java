/*
 * Defines the resource local identifier triplet, chosen by an identifier check for value 36, which
 * is hex 24. constitute orders TIDTpl, ResTypeT24Tpl and ResLID1Tpl, all without an optional flag,
 * and instantiate returns a new Triplet for the given parent.
 */
package de.obvitix.lookup2.parsers.afp.triplets.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.lenghts.TLengthTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.ResLID1Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.ResTypeT24Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.TIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * Resource Local Identifier Triplet template for the Triplet "[24]".
 * Type: ETOR.
 */
public class T24Tpl extends RichRecordTpl {

    /**
     * Built once when the class loads and shared; the constructor runs its check registration for
     * this instance.
     */
    public final static T24Tpl INSTANCE = new T24Tpl();

    public T24Tpl() {
        super("[24]", "Resource Local Identifier Triplet", Icons.TRIPLET.getImage(), (L2RichLengthTpl) TLengthTpl.LENGTH);

        // Trigger: TRIPLET[1 == HEX(24)]

        addCheck(new CheckFieldMatch(1, TIDTpl.INSTANCE, ValueFactory.createValue(36)));
    }

    public void constitute() {
        // Base fields.
        addLazyElementTemplate(TIDTpl.INSTANCE);

        // Rest of fields are mandatory.
        addElementTemplate(ResTypeT24Tpl.INSTANCE);
        // ResLID1Tpl is laid out after the resource type, and moving this call would swap the
        // order of the two fields.
        addElementTemplate(ResLID1Tpl.INSTANCE);
    }

    @Override
    public RichRecord instantiate(L2ParentElement parent) {
        return new Triplet(parent, this);
    }
}
