/*
 * Defines Prop1 as a UTF-16BE text of fixed length ten, with a shared INSTANCE whose instantiate
 * gives each parent a plain RichField.
 */
package de.obvitix.lookup2.parsers.afp.cmr.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.StringText;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**
 * Property-specific field 1.
 */
public class CMRProp1Tpl extends RichFieldTpl {
    /**
     * Declared before INSTANCE because static fields initialize in order and the constructor reads
     * LENGTH_10; if the two were swapped, the constructor would receive null.
     */
    public static final FixedLengthTpl LENGTH_10 = new FixedLengthTpl(10);

    public static final CMRProp1Tpl INSTANCE = new CMRProp1Tpl();

    public CMRProp1Tpl() {
        super("Prop1", "Property-specific field 1",
            LENGTH_10,
            StringText.UTF_16BE
        );
    }

    public RichField instantiate(L2ParentElement parent) {
        return new RichField(parent, this);
    }
}
