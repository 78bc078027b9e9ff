/*
 * Converts between a field's raw bytes and its rich value, and back again, always within an
 * L2Context. L2RichField uses the string parser to check a printed value, and uses the description
 * in its error message.
 */
package de.obvitix.lookup2.parsers.api.rich;

import de.obvitix.lookup2.parsers.api.L2Context;
import de.obvitix.lookup2.plugins.api.L2Exception;

import java.nio.ByteBuffer;
import java.text.NumberFormat;

public interface L2RichDataType<L2V extends L2RichValue<?>> {

    L2V toValue(final ByteBuffer data, final L2Context l2Context) throws L2Exception;

    /**
     * Returns null unless overridden. L2RichField.verify reads null as a data type that cannot
     * parse strings, and then reports no error.
     */
    default L2V toValue(final NumberFormat numberFormat, final String stringRepresentation, final L2Context l2Context) throws L2Exception {
        return null;
    }

    ByteBuffer toBuffer(L2RichValue<?> value, final L2Context l2Context, final int maxLength) throws L2Exception;

    /**
     *
     * @return returns the value of EMPTY
     */
    L2V emptyValue();

    default String getDescription() {
        // Defaults to the implementing class's simple name.
        return getClass().getSimpleName();
    }

}
