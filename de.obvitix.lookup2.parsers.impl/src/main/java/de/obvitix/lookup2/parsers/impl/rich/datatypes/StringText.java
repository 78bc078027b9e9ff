/*
 * Converts between raw bytes and string values with a Java Charset. A charset given at
 * construction wins. Without one, the Charset stored in the L2Context is used, and failing that
 * the JVM default. Decoding turns the buffer's remaining bytes into a StringValue, and encoding
 * turns the value's string form into a new buffer. Text input is wrapped unchanged. Ready-made
 * instances cover common charsets, and a static helper reports whether a charset is a UTF-16
 * variant.
 */
package de.obvitix.lookup2.parsers.impl.rich.datatypes;

import de.obvitix.lookup2.parsers.api.L2Context;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.impl.rich.values.StringValue;
import de.obvitix.lookup2.plugins.api.L2Exception;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.text.NumberFormat;

/**
 * L2RichDataType that represents a String data type
 * 
 */
public class StringText extends AbstractStringDataType<StringValue> {

    /**
     * Bound to the JVM default charset as seen when this class loads, so this instance ignores any
     * charset held in the context.
     */
    public final static StringText DEFAULT = new StringText(Charset.defaultCharset());
    public final static StringText ISO_8859_1 = new StringText(StandardCharsets.ISO_8859_1);
    public final static StringText US_ASCII = new StringText(StandardCharsets.US_ASCII);
    public final static StringText UTF_16 = new StringText(StandardCharsets.UTF_16);
    public final static StringText UTF_16LE = new StringText(StandardCharsets.UTF_16LE);
    public final static StringText UTF_16BE = new StringText(StandardCharsets.UTF_16BE);
    public final static StringText UTF_8 = new StringText(StandardCharsets.UTF_8);
    /**
     * Charset.forName throws if the running JVM lacks one of these charsets, which makes class
     * initialization fail.
     */
    public final static StringText EBCDIC_500 = new StringText(Charset.forName("IBM500"));
    public final static StringText DOS_850 = new StringText(Charset.forName("IBM850"));
    public final static StringText WINDOWS_1252 = new StringText(Charset.forName("windows-1252"));

    public StringText() {

    }

    public StringText(final Charset encoding) {

        super(encoding);
    }

    @Override
    public StringValue toValue(final ByteBuffer buffer,
                               final L2Context context) {
        // Lookup order: own charset, then context, then JVM default. For example, with no own
        // charset and UTF-8 in the context, bytes 0x48 0x69 decode to "Hi".
        Charset codepage = encoding != null ? encoding : context.get(Charset.class);
        if (codepage == null) {
            codepage = Charset.defaultCharset();
        }
        // Reads from the buffer's position to its limit and advances the position, so the caller's
        // buffer is consumed. Malformed bytes are replaced instead of raising an error.
        final CharBuffer charBuffer = codepage.decode(buffer);

        return new StringValue(charBuffer.toString());
    }

    @Override
    public ByteBuffer toBuffer(final L2RichValue<?> value,
                               final L2Context context,
                               final int length) {

        Charset codepage = encoding != null ? encoding : context.get(Charset.class);
        if (codepage == null) {
            codepage = Charset.defaultCharset();
        }
        // The result is as long as the encoded text. For example, "Hi" under UTF-16 gives six
        // bytes: a two-byte byte-order mark plus two bytes per character.
        return codepage.encode(value.asString());
    }

    @Override
    public StringValue emptyValue() {
        return new StringValue("");
    }

    public static boolean isDoubleByteEncoded(final Charset encoding) {
        // Matches on the display name, so UTF-16, UTF-16LE and UTF-16BE all count. A null charset
        // gives false.
        return (encoding != null ? encoding.displayName().contains("UTF-16") : false);
    }

    @Override
    public StringValue toValue(NumberFormat numberFormat, String stringRepresentation, L2Context context)
        throws L2Exception {

        // The number format and context play no part; the text becomes the value as it stands.
        return new StringValue(stringRepresentation);
    }
}
