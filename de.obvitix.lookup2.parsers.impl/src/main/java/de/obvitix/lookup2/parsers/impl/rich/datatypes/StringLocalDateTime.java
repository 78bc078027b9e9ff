/*
 * String-based data type that holds one LocalDateTime, fixed at construction and read back through
 * getDateTime. An optional charset is handed to the abstract string base. Before writing, the
 * incoming rich value's native object must be a ZonedDateTime; anything else raises an L2Exception
 * with the localized unexpected-format message. The empty value is a date-time value stamped with
 * the current moment.
 */
package de.obvitix.lookup2.parsers.impl.rich.datatypes;

import de.obvitix.lookup2.parsers.api.L2Context;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.impl.Messages;
import de.obvitix.lookup2.parsers.impl.rich.values.DateTimeValue;
import de.obvitix.lookup2.plugins.api.L2Exception;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZonedDateTime;

public class StringLocalDateTime extends AbstractStringDataType<DateTimeValue> {

    /**
     * Set once by either constructor and final, so it cannot be replaced after construction.
     */
    private final LocalDateTime dateTime;

    public StringLocalDateTime(final LocalDateTime dateTime) {

        this.dateTime = dateTime;
    }

    public StringLocalDateTime(final LocalDateTime dateTime,
                               final Charset encoding) {

        super(encoding);
        this.dateTime = dateTime;
    }

    @Override
    public DateTimeValue toValue(final ByteBuffer buffer,
                                 final L2Context context) {

        return null;
    }

    @Override
    public ByteBuffer toBuffer(final L2RichValue<?> value,
                               final L2Context context,
                               final int length) throws L2Exception {

        // Type guard before encoding. A null native value also fails instanceof and so throws the
        // same exception.
        if (!(value.getNativeValue() instanceof ZonedDateTime)) {
            throw new L2Exception(Messages.getString("VALUE_OF_UNEXPECTED_FORMAT"));
        }

        return null;
    }

    public LocalDateTime getDateTime() {

        return this.dateTime;
    }

    @Override
    public DateTimeValue emptyValue() {
        // Not a constant: each call reads the system clock at the default offset, so empty values
        // made at different moments differ.
        return new DateTimeValue(OffsetDateTime.now());
    }
}
