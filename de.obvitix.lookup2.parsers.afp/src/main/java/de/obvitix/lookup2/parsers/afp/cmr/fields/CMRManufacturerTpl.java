/*
 * Defines the MName text field, UTF-16BE with a fixed length of ten; INSTANCE is the shared
 * template, and instantiate gives each parent its own plain RichField.
 */
package de.obvitix.lookup2.parsers.afp.cmr.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.StringText;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**
 * Field contains manufacturer name of the CMR
 * definition.
 */
public class CMRManufacturerTpl extends RichFieldTpl {
    public static final CMRManufacturerTpl INSTANCE = new CMRManufacturerTpl();

    public CMRManufacturerTpl() {
        // Builds its own FixedLengthTpl(10) instead of reusing CMRProp1Tpl.LENGTH_10, so the two
        // fields have equal but separate length templates.
        super("MName", "Manufacturer Name",
            new FixedLengthTpl(10),
            StringText.UTF_16BE
        );
    }

    public RichField instantiate(L2ParentElement parent) {
        return new RichField(parent, this);
    }

}
