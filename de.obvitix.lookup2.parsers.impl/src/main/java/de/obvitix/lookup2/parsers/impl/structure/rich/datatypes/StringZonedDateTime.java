/*
 * Describes a text field holding a date and time with a zone, whose values are DateTimeValue
 * instances. It keeps the ZonedDateTime given at construction and an optional charset that
 * setEncoding can change later. Writing a value first checks that its native value is a
 * ZonedDateTime.
 */
package de.obvitix.lookup2.parsers.impl.structure.rich.datatypes;

import de.obvitix.lookup2.parsers.api.structure.L2Context;
import de.obvitix.lookup2.parsers.api.structure.L2RichDataType;
import de.obvitix.lookup2.parsers.api.structure.L2RichValue;
import de.obvitix.lookup2.parsers.impl.Messages;
import de.obvitix.lookup2.parsers.impl.structure.rich.values.DateTimeValue;
import de.obvitix.lookup2.plugins.api.L2Exception;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.time.OffsetDateTime;
import java.time.ZonedDateTime;

/**
 * A {@link StringZonedDateTime} represents "any" {@link String} that
 * represents a date and time including a timezone.
 * 
 *
 */
public class StringZonedDateTime implements L2RichDataType<DateTimeValue>{

	private final ZonedDateTime dateTime;
	/**
	 * Null after the one-argument constructor until setEncoding is called.
	 */
	private Charset encoding;

	/**
	 * Sample: 2016-10-09T12:13
	 * HH:mm:ss.SSS: 2016-10-09T23:27:17.889
	 */
	public StringZonedDateTime(ZonedDateTime dateTime) {
		this.dateTime = dateTime;
	}

	public StringZonedDateTime(ZonedDateTime dateTime, Charset encoding) {
		this.dateTime = dateTime;
		this.encoding = encoding;
	}

	@Override
	public DateTimeValue toValue(ByteBuffer buffer, L2Context context) {
		return null;
	}

	public ByteBuffer toBuffer(L2RichValue<?> value, L2Context context, int length) throws L2Exception {
		
		// instanceof is false for a null native value, so a null raises the exception just as a
		// LocalDateTime or OffsetDateTime would.
		if(!(value.getNativeValue() instanceof ZonedDateTime)) {
			throw new L2Exception(Messages.getString("VALUE_OF_UNEXPECTED_FORMAT"));
		}
		
		
		return null;
	}

	public ZonedDateTime getDateTime() {
		return dateTime;
	}

	@Override
	public DateTimeValue emptyValue() {
		// The empty value is the current time at the system offset, so two calls give different
		// results.
		return new DateTimeValue(OffsetDateTime.now());
	}

	public Charset getEncoding() {
		return encoding;
	}

	public void setEncoding(Charset encoding) {
		this.encoding = encoding;
	}
	
}
