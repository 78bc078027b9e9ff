/*
 * Defines Prop2 as a UTF-16BE text of fixed length twelve, with a shared INSTANCE whose
 * instantiate gives each parent a plain RichField.
 */
package de.obvitix.lookup2.parsers.afp.cmr.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.StringText;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**
 * Property-specific field 2.
 */
public class CMRProp2Tpl extends RichFieldTpl {
    /**
     * Kept above INSTANCE because static fields initialize in order and the constructor reads
     * LENGTH_12; if the two were swapped, the constructor would receive null.
     */
    public static final FixedLengthTpl LENGTH_12 = new FixedLengthTpl(12);

    public static final CMRProp2Tpl INSTANCE = new CMRProp2Tpl();

    public CMRProp2Tpl() {
        super("Prop2", "Property-specific field 2",
            LENGTH_12,
            StringText.UTF_16BE
        );
    }

    public RichField instantiate(L2ParentElement parent) {
        return new RichField(parent, this);
    }
}
