/*
 * Defines the object function set specification triplet, chosen by an identifier check for value
 * 33, which is hex 21. T21ROTTpl registers the same identifier check, and both pass the label
 * "[21]", so the two templates differ in their field layouts. constitute lists TIDTpl, four
 * mandatory fields and a REMAINING placeholder, and instantiate creates a Triplet for the parent.
 */
package de.obvitix.lookup2.parsers.afp.triplets.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.lenghts.TLengthTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.ArchVrsnTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.DCAFnSetTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.OCAFnSetTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.ObjTypeT21OFSTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.TIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * Triplet template for the Triplet "[21/OFS]".
 * Type: Both.
 */
public class T21OFSTpl extends RichRecordTpl {

    public final static T21OFSTpl INSTANCE = new T21OFSTpl();

    public T21OFSTpl() {
        super("[21]", "Object Function Set Specification Triplet", Icons.TRIPLET.getImage(), (L2RichLengthTpl) TLengthTpl.LENGTH);

        // Trigger: TRIPLET[1 == HEX(21)]

        addCheck(new CheckFieldMatch(1, TIDTpl.INSTANCE, ValueFactory.createValue(33)));
    }

    public void constitute() {
        // Base fields.
        addLazyElementTemplate(TIDTpl.INSTANCE);

        // Rest of fields are mandatory.
        addElementTemplate(ObjTypeT21OFSTpl.INSTANCE);
        addElementTemplate(ArchVrsnTpl.INSTANCE);
        addElementTemplate(DCAFnSetTpl.INSTANCE);
        // PlaceholderTpl.REMAINING is added after OCAFnSetTpl through addElementTemplate rather
        // than the lazy variant. It is the last entry, so it follows every named field.
        addElementTemplate(OCAFnSetTpl.INSTANCE);

        // Fill dont use.
        // TODO: Found dont use fields & identify them.
        addElementTemplate(PlaceholderTpl.REMAINING);
    }

    @Override
    public RichRecord instantiate(L2ParentElement parent) {
        return new Triplet(parent, this);
    }
}
