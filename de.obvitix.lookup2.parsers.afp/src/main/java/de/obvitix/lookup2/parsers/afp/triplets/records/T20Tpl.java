/*
 * Declares the font coded graphic character set global identifier triplet, chosen by an identifier
 * check for value 32, the decimal form of hex 20. constitute orders TIDTpl, then GCSGIDTpl, then
 * CPGIDTpl, all without an optional flag, and instantiate returns a new Triplet bound to the
 * parent and this template.
 */
package de.obvitix.lookup2.parsers.afp.triplets.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.lenghts.TLengthTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.CPGIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.GCSGIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.TIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * Triplet template for the Triplet "[20]".
 * Type: Both.
 */
public class T20Tpl extends RichRecordTpl {

    public final static T20Tpl INSTANCE = new T20Tpl();

    public T20Tpl() {
        super("[20]", "Font Coded Graphic Character Set Global Identifier Triplet", Icons.TRIPLET.getImage(), (L2RichLengthTpl) TLengthTpl.LENGTH);

        // Trigger: TRIPLET[1 == HEX(20)]

        addCheck(new CheckFieldMatch(1, TIDTpl.INSTANCE, ValueFactory.createValue(32)));
    }

    public void constitute() {
        // Base fields.
        addLazyElementTemplate(TIDTpl.INSTANCE);

        // Rest of fields are mandatory.
        addElementTemplate(GCSGIDTpl.INSTANCE);
        // CPGIDTpl follows GCSGIDTpl, because the order of these calls is the order in which the
        // fields are laid out.
        addElementTemplate(CPGIDTpl.INSTANCE);
    }

    @Override
    public RichRecord instantiate(L2ParentElement parent) {
        return new Triplet(parent, this);
    }
}
