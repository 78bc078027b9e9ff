/*
 * Converts between a 12-byte ICC date-time number and a DateTimeValue. The number holds six 16-bit
 * fields: year, month, day, hour, minute and second. Decoding reads the six fields in the buffer's
 * byte order and treats the result as UTC. Encoding writes big-endian without regard to the
 * value's own offset.
 */
package de.obvitix.lookup2.parsers.icc.datatypes;

import de.obvitix.lookup2.parsers.api.L2Context;
import de.obvitix.lookup2.parsers.api.rich.L2RichDataType;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.impl.Messages;
import de.obvitix.lookup2.parsers.impl.rich.values.DateTimeValue;
import de.obvitix.lookup2.plugins.api.L2Exception;

import java.nio.ByteBuffer;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;

/**
 * Diese Klasse stellt einen Decoder und Encoder für einen Datentyp dar, bei dem ein Zeitstempel aus sechs Integer-Werten besteht.
 * 
 *
 */
public class DateTimeNumberDataType implements L2RichDataType<DateTimeValue> {

	/** Default instance. */
	public static final DateTimeNumberDataType INSTANCE = new DateTimeNumberDataType();

	@Override
	public DateTimeValue toValue(ByteBuffer buffer, L2Context context) throws L2Exception {

		// Each getShort moves the buffer forward by two bytes, so the field order fixes the
		// layout, and at least 12 bytes must remain.
		int year = buffer.getShort();
		int month = buffer.getShort();
		int day = buffer.getShort();
		int hour = buffer.getShort();
		int minute = buffer.getShort();
		int second = buffer.getShort();
		
		// LocalDateTime.of throws DateTimeException for out-of-range fields such as month 0 or 13.
		OffsetDateTime converted = OffsetDateTime.of(LocalDateTime.of(year, month, day, hour, minute, second), ZoneOffset.UTC);

		return new DateTimeValue(converted);
	}

	@Override
	public ByteBuffer toBuffer(L2RichValue<?> value, L2Context context, int fieldLength) throws L2Exception {
		
		if (!(value.getNativeValue() instanceof OffsetDateTime))
		    throw new L2Exception(Messages.getString("VALUE_OF_UNEXPECTED_FORMAT")); 
		
		// Unset bytes stay zero. Fields other than the year fill only the low byte of their
		// two-byte slot. For example, month 12 becomes bytes 2 and 3 equal to 0x00 and 0x0C. The
		// fieldLength argument is not used.
		byte[] array = new byte[12];
		OffsetDateTime odt = (OffsetDateTime)value.getNativeValue();

		// The year takes both bytes: 300 becomes 0x01 and 0x2C.
		array[0] =  (byte) (odt.getYear() >> 8);
		array[1] =  (byte) (odt.getYear() & 255);
		array[3] =  (byte)  odt.getMonthValue(); 
		array[5] =  (byte)  odt.getDayOfMonth(); 
		array[7] =  (byte)  odt.getHour(); 
		array[9] =  (byte)  odt.getMinute(); 
		array[11] = (byte)  odt.getSecond();
		
		ByteBuffer out = ByteBuffer.wrap(array);		
		
		return out;
	}

	@Override
	public DateTimeValue emptyValue() {
		// The empty value is the current time, so each call returns a different value.
		return new DateTimeValue(OffsetDateTime.now());
	}
}
