package de.obvitix.lookup2.parsers.impl.rich;

import de.obvitix.lookup2.parsers.api.rich.L2RichDataType;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;

/**
 * A field template for fields with datatypes which can exist without extra length template.
 *
 */
public abstract class RichFieldTpl extends AbstractRichFieldTpl<RichField> {

    /**
     * @param id
     * @param title
     * @param length
     * @param dataType
     */
    public RichFieldTpl(String id, String title, L2RichLengthTpl<?> length,
            L2RichDataType<? extends L2RichValue<?>> dataType) {

        // Passes no image; only the id, title, length and data type reach the base template.
        super(id, title, length, dataType);
    }
}
