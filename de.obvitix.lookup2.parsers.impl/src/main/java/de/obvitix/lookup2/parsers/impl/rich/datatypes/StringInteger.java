package de.obvitix.lookup2.parsers.impl.rich.datatypes;

import de.obvitix.lookup2.parsers.api.L2Context;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.impl.Messages;
import de.obvitix.lookup2.parsers.impl.rich.values.LongValue;
import de.obvitix.lookup2.plugins.api.L2Exception;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.text.NumberFormat;

/**
 * L2RichDataType that represents Strings encoded int/long integer values (signed/unsigned)
 * 
 */
public class StringInteger extends AbstractStringDataType<LongValue> {

    /**
     * Both constants are base 10 and pass false for signed.
     */
    public final static StringInteger UNSIGNED_10 = new StringInteger(10,
                                                                      false);

    public final static StringInteger SIGNED_10 = new StringInteger(10, false);

    private final int radix;
    private final boolean signed;

    public StringInteger(final Integer radix, final Boolean signed) {
        this.radix = radix;
        this.signed = signed;
    }

    public StringInteger(final Integer radix,
                         final Boolean signed,
                         final Charset encoding) {
        super(encoding);
        this.radix = radix;
        this.signed = signed;
    }

    @Override
    public LongValue toValue(final ByteBuffer buffer,
                               final L2Context context) throws L2Exception {

        // The NUL scan is skipped for UTF-16 charsets, where a zero byte can be half of a
        // character.
        if (!StringText.isDoubleByteEncoded(getEncoding())) {
            // identify the number of valid chars in the buffer
            int pos = 0;
            // Stops on the first zero byte and leaves the position on it, so the terminator is not
            // decoded.
            while (buffer.hasRemaining()) {
                buffer.mark();
                if (buffer.get() == 0) {
                    buffer.reset();
                    break;
                } else {
                    pos++;
                }
            }

            // flip limits decoding to the bytes before the zero byte; otherwise rewind reads the
            // whole buffer from position 0.
            if (pos < buffer.limit()) {
                buffer.flip();
            } else {

                buffer.rewind();
            }
        }

        try {
            Charset encoding = getEncoding() != null ? getEncoding() : context.get(Charset.class);
            if (encoding == null) {
                encoding = Charset.defaultCharset();
            }

            final CharBuffer cb = encoding.decode(buffer);
            // Long.parseLong accepts a leading minus sign no matter what the signed flag holds,
            // and it rejects padding spaces and empty text with NumberFormatException.
            return new LongValue(Long.parseLong(cb.toString(), this.radix));
        } catch (final NumberFormatException e) {
            throw new L2Exception(Messages.getString("INVALID_LONG_VALUE"), e);
        }
    }

    @Override
    public ByteBuffer toBuffer(final L2RichValue<?> value,
                               final L2Context context,
                               final int length) {

        Charset encoding = context.get(Charset.class);
        if (encoding == null) {
            encoding = Charset.defaultCharset();
        }

        // For example, 255 with radix 16 is written as "ff"; the length argument is not applied.
        return encoding.encode(Long.toString(value.asLong(), this.radix));
    }

    public Integer getRadix() {

        return this.radix;
    }

    public boolean getSigned() {

        return this.signed;
    }

    @Override
    public LongValue emptyValue() {
        return new LongValue(0L);
    }

    @Override
    public LongValue toValue(NumberFormat numberFormat, String stringRepresentation, L2Context context)
        throws L2Exception {
        // The type's own encoding takes priority over the context charset, which takes priority
        // over the platform default.
        final Charset codepage = encoding != null ? encoding : context.get(Charset.class);
        final Charset thisCodepage = codepage != null ? codepage : Charset.defaultCharset();
        // The string is encoded and then decoded again, so it goes through the same NUL trimming
        // and parsing as raw field bytes.
        final ByteBuffer byteBuffer = ByteBuffer.wrap(stringRepresentation.getBytes(thisCodepage));
        return toValue(byteBuffer, context);
    }
}
