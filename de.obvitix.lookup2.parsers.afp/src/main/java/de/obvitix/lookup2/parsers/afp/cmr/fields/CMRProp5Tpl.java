/*
 * Defines Prop5 as a UTF-16BE text of length eight; it has the same length and datatype as Prop3
 * and Prop4 and differs only in name and description.
 */
package de.obvitix.lookup2.parsers.afp.cmr.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.StringText;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**
 * Property-specific field 5.
 */
public class CMRProp5Tpl extends RichFieldTpl {
    public static final CMRProp5Tpl INSTANCE = new CMRProp5Tpl();

    public CMRProp5Tpl() {
        super("Prop5", "Property-specific field 5",
            FixedLengthTpl.LENGTH_8,
            StringText.UTF_16BE
        );
    }

    /**
     * A new plain RichField per call, bound to the given parent and to this shared template.
     */
    public RichField instantiate(L2ParentElement parent) {
        return new RichField(parent, this);
    }
}
