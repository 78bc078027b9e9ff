/*
 * Declares the resource section number triplet, chosen by an identifier check for value 37, the
 * decimal form of hex 25. constitute registers only two templates: TIDTpl lazily, then ResSNumTpl
 * as the single mandatory field. instantiate creates a Triplet tied to the parent and this
 * template.
 */
package de.obvitix.lookup2.parsers.afp.triplets.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.lenghts.TLengthTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.ResSNumTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.TIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * Triplet template for the Triplet "[25]".
 * Type: ETOR.
 */
public class T25Tpl extends RichRecordTpl {

    public final static T25Tpl INSTANCE = new T25Tpl();

    public T25Tpl() {
        super("[25]", "Resource Section Number Triplet", Icons.TRIPLET.getImage(), (L2RichLengthTpl) TLengthTpl.LENGTH);

        // Trigger: TRIPLET[1 == HEX(25)]

        addCheck(new CheckFieldMatch(1, TIDTpl.INSTANCE, ValueFactory.createValue(37)));
    }

    /**
     * ResSNumTpl is added without a false argument, so unlike the trailing fields of T10Tpl it is
     * not marked optional.
     */
    public void constitute() {
        // Base fields.
        addLazyElementTemplate(TIDTpl.INSTANCE);

        // Rest of fields are mandatory.
        addElementTemplate(ResSNumTpl.INSTANCE);
    }

    @Override
    public RichRecord instantiate(L2ParentElement parent) {
        return new Triplet(parent, this);
    }
}
