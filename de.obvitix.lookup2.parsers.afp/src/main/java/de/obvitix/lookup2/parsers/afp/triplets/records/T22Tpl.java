/*
 * Declares the extended resource local identifier triplet, chosen by an identifier check for value
 * 34, the decimal form of hex 22. constitute orders TIDTpl, ResTypeT22Tpl and ResLID4Tpl, none of
 * them optional, and instantiate wraps a parent in a new Triplet.
 */
package de.obvitix.lookup2.parsers.afp.triplets.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.lenghts.TLengthTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.ResLID4Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.ResTypeT22Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.TIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * Triplet template for the Triplet "[22]".
 * Type: ETOR.
 */
public class T22Tpl extends RichRecordTpl {

    public final static T22Tpl INSTANCE = new T22Tpl();

    public T22Tpl() {
        super("[22]", "Extended Resource Local Identifier Triplet", Icons.TRIPLET.getImage(), (L2RichLengthTpl) TLengthTpl.LENGTH);

        // Trigger: TRIPLET[1 == HEX(22)]

        addCheck(new CheckFieldMatch(1, TIDTpl.INSTANCE, ValueFactory.createValue(34)));
    }

    public void constitute() {
        // Base fields.
        addLazyElementTemplate(TIDTpl.INSTANCE);

        // Rest of fields are mandatory.
        addElementTemplate(ResTypeT22Tpl.INSTANCE);
        // ResLID4Tpl comes after the resource type. T24Tpl follows the same pattern with
        // ResTypeT24Tpl and ResLID1Tpl, so the two layouts differ only in which field templates
        // they name.
        addElementTemplate(ResLID4Tpl.INSTANCE);
    }

    @Override
    public RichRecord instantiate(L2ParentElement parent) {
        return new Triplet(parent, this);
    }
}
