/*
 * String-based data type whose values are byte arrays. It is reached through the shared INSTANCE
 * or built with an explicit charset, which is handed to the abstract string base. Its empty value
 * is a zero-length byte array.
 */
package de.obvitix.lookup2.parsers.impl.rich.datatypes;

import de.obvitix.lookup2.parsers.api.L2Context;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.impl.rich.values.ByteArrayValue;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

/**
 * L2RichDataType that represents a String encoded hex field (high/low nibbles)
 * 
 */
public class StringHex extends AbstractStringDataType<ByteArrayValue> {

    /**
     * Shared instance built with the no-argument constructor, so no charset is passed to the base
     * here.
     */
    public static final StringHex INSTANCE = new StringHex();

    public StringHex() {
    }

    public StringHex(final Charset encoding) {
        super(encoding);
    }

    @Override
    public ByteArrayValue toValue(final ByteBuffer buffer,
                               final L2Context context) {

        return null;
    }

    @Override
    public ByteBuffer toBuffer(final L2RichValue<?> value,
                               final L2Context context,
                               final int length) {

        return null;
    }

    @Override
    public ByteArrayValue emptyValue() {
        // A new zero-length array is made on each call, so callers never share one empty array
        // instance.
        return new ByteArrayValue(new byte[0]);
    }
}
