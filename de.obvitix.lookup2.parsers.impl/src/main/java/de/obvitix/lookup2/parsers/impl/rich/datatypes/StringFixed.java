package de.obvitix.lookup2.parsers.impl.rich.datatypes;

import de.obvitix.lookup2.parsers.api.L2Context;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.impl.Messages;
import de.obvitix.lookup2.parsers.impl.rich.values.DoubleValue;
import de.obvitix.lookup2.plugins.api.L2Exception;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.text.DecimalFormat;
import java.text.ParseException;

/**
 * L2RichDataType that represents a fixed format float datatype
 * 
 */
public class StringFixed extends AbstractStringDataType<DoubleValue> {

    private final DecimalFormat decimalFormat;

    public StringFixed(final DecimalFormat decimalFormat) {

        this.decimalFormat = decimalFormat;
    }

    public StringFixed(final DecimalFormat decimalFormat,
                       final Charset encoding) {

        super(encoding);
        this.decimalFormat = decimalFormat;
    }

    @Override
    public DoubleValue toValue(final ByteBuffer buffer,
                                   final L2Context context) throws L2Exception {

        // The NUL scan is skipped for UTF-16 charsets, where a zero byte can be half of a
        // character rather than a terminator.
        if (!StringText.isDoubleByteEncoded(getEncoding())) {
            // identify the number of valid chars in the buffer
            int pos = 0;
            // Walks forward until the first zero byte; mark and reset leave the position on that
            // zero byte, so it is not counted.
            while (buffer.hasRemaining()) {
                buffer.mark();
                if (buffer.get() == 0) {
                    buffer.reset();
                    break;
                } else {
                    pos++;
                }
            }

            // If a zero byte was found, flip sets the limit to it and the position to 0, so only
            // the bytes before it are decoded; otherwise the whole buffer is read from the start.
            if (pos < buffer.limit()) {
                buffer.flip();
            } else {
                buffer.rewind();
            }
        }

        try {
            // The charset comes from the context, falling back to getEncoding() and then to the
            // platform default.
            Charset encoding = context.get(Charset.class);
            if (encoding == null) {
                encoding = getEncoding();
            }
            if (encoding == null) {
                encoding = Charset.defaultCharset();
            }
            final CharBuffer cb = encoding.decode(buffer);
            return new DoubleValue(this.decimalFormat.parse(cb.toString())
                                                          .doubleValue());
        } catch (final ParseException e) {
            throw new L2Exception(Messages.getString("INVALID_DOUBLE_VALUE"),
                                  e);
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

        return encoding.encode(this.decimalFormat.format(value.asDouble()));
    }

    public DecimalFormat getDecimalFormat() {

        return this.decimalFormat;
    }

    @Override
    public DoubleValue emptyValue() {
        // The value used when a field has no content is 0.0.
        return new DoubleValue(0.0);
    }
}
