/*
 * Defines a hidden UTF-16BE text field named NameReserved whose length template comes from
 * CMRAliasTpl.LENGTH_16.
 */
package de.obvitix.lookup2.parsers.afp.cmr.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.StringText;

/**
 * Field reserved for alias definition (actually
 * unused).
 */
public class CMRNameReservedTpl extends RichFieldTpl {
    public static final CMRNameReservedTpl INSTANCE = new CMRNameReservedTpl();

    public CMRNameReservedTpl() {
        super("NameReserved", null,
            CMRAliasTpl.LENGTH_16,
            StringText.UTF_16BE
        );
        // Runs after super, so every instance, INSTANCE included, is built with visibility
        // switched off.
        setVisible(false);
    }

    public RichField instantiate(L2ParentElement parent) {
        return new RichField(parent, this);
    }
}
