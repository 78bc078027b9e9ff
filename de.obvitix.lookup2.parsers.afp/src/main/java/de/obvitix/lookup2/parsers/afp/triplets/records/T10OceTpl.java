/*
 * Defines the two-up triplet layout for the rich record parser. The constructor registers a label,
 * an icon, the length template and two checks. constitute lists the fields in reading order, and
 * instantiate wraps a parent in a Triplet driven by this template. Its identifier check is the
 * same one T10Tpl uses, so the extra length check is what tells the two apart.
 */
package de.obvitix.lookup2.parsers.afp.triplets.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.lenghts.TLengthFieldTpl;
import de.obvitix.lookup2.parsers.afp.lenghts.TLengthTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.Oce2upTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.TIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * Triplet template for the Triplet "[10/X2UP]".
 */
public class T10OceTpl extends RichRecordTpl {

    public final static T10OceTpl INSTANCE = new T10OceTpl();

    public T10OceTpl() {
        super("[10/X2UP]", "Two-up (Oc\u00e9) Triplet", Icons.TRIPLET.getImage(), (L2RichLengthTpl) TLengthTpl.LENGTH);

        // Trigger: TRIPLET[1 == HEX(10)]

        addCheck(new CheckFieldMatch(1, TIDTpl.INSTANCE, ValueFactory.createValue(16)));
        // A second check ties the TLengthFieldTpl field to the value 3. The identifier check alone
        // is the same one T10Tpl registers.
        addCheck(new CheckFieldMatch(TLengthFieldTpl.INSTANCE, ValueFactory.createValue(3)));
    }

    public void constitute() {
        // Base fields.
        addLazyElementTemplate(TIDTpl.INSTANCE);

        // 2-Up Parameter, optional.
        addElementTemplate(Oce2upTpl.INSTANCE, false);
    }

    @Override
    public RichRecord instantiate(L2ParentElement parent) {
        return new Triplet(parent, this);
    }
}
