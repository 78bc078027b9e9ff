/*
 * Lays out the character rotation triplet, selected by an identifier check for value 38, which is
 * hex 26. constitute registers TIDTpl lazily and then CharRotTpl as the one mandatory field, and
 * instantiate returns a new Triplet bound to the parent and this template.
 */
package de.obvitix.lookup2.parsers.afp.triplets.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.lenghts.TLengthTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.CharRotTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.TIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * Triplet template for the Triplet "[26]".
 * Type: Both.
 */
public class T26Tpl extends RichRecordTpl {

    /**
     * Shared instance built when the class loads.
     */
    public final static T26Tpl INSTANCE = new T26Tpl();

    public T26Tpl() {
        super("[26]", "Character Rotation Triplet", Icons.TRIPLET.getImage(), (L2RichLengthTpl) TLengthTpl.LENGTH);

        // Trigger: TRIPLET[1 == HEX(26)]

        addCheck(new CheckFieldMatch(1, TIDTpl.INSTANCE, ValueFactory.createValue(38)));
    }

    public void constitute() {
        // Base fields.
        addLazyElementTemplate(TIDTpl.INSTANCE);

        // Rest of fields are mandatory.
        addElementTemplate(CharRotTpl.INSTANCE);
    }

    /**
     * Each call creates a separate Triplet and hands it the given parent and this template.
     */
    @Override
    public RichRecord instantiate(L2ParentElement parent) {
        return new Triplet(parent, this);
    }
}
