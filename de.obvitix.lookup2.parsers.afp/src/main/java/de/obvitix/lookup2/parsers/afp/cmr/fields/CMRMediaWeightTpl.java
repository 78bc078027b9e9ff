/*
 * Defines the Weight text field, UTF-16BE with a fixed length of six, along with the LENGTH_6
 * constant that the brightness and color templates reuse.
 */
package de.obvitix.lookup2.parsers.afp.cmr.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.StringText;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**
 * AFP CMR Media weight field definition.
 */
public class CMRMediaWeightTpl extends RichFieldTpl {
    /**
     * Must stay above INSTANCE: static fields initialize in order, and the constructor below reads
     * LENGTH_6, which would still be null if INSTANCE came first.
     */
    public static final FixedLengthTpl LENGTH_6 = new FixedLengthTpl(6);

    public static final CMRMediaWeightTpl INSTANCE = new CMRMediaWeightTpl();

    public CMRMediaWeightTpl() {
        super("Weight", "Media Weight",
            LENGTH_6,
            StringText.UTF_16BE
        );
    }

    public RichField instantiate(L2ParentElement parent) {
        return new RichField(parent, this);
    }
}
