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
 * L2RichDataType that represents a floating format float datatype
 * 
 */
public class StringFloating extends AbstractStringDataType<DoubleValue> {

    private final DecimalFormat decimalFormat;

    public StringFloating(final DecimalFormat decimalFormat) {

        this.decimalFormat = decimalFormat;
    }

    public StringFloating(final DecimalFormat decimalFormat,
                          final Charset encoding) {

        super(encoding);
        this.decimalFormat = decimalFormat;
    }

    @Override
    public DoubleValue toValue(final ByteBuffer buffer,
                                   final L2Context context) throws L2Exception {

        // No NUL trimming is done here, so every remaining byte is decoded and passed to the
        // format.
        try {
            // The type's own charset is used if set, else the one from the context, falling back
            // to the platform default.
            Charset encoding = getEncoding() != null ? getEncoding() : context.get(Charset.class);
            if (encoding == null) {
                encoding = Charset.defaultCharset();
            }
            final CharBuffer cb = encoding.decode(buffer);
            // DecimalFormat.parse reads the longest valid prefix, so trailing characters after the
            // number do not raise ParseException.
            return new DoubleValue(this.decimalFormat.parse(cb.toString())
                                                        .doubleValue());
        } catch (final ParseException e) {
            // Text with no leading number is reported as an invalid double value.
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

        // The output length is whatever the format produces; the length argument is not applied.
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
