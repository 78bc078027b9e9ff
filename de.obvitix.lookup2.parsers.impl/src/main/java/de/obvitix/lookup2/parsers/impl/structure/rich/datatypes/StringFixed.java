package de.obvitix.lookup2.parsers.impl.structure.rich.datatypes;

import de.obvitix.lookup2.parsers.api.structure.L2Context;
import de.obvitix.lookup2.parsers.api.structure.L2RichDataType;
import de.obvitix.lookup2.parsers.api.structure.L2RichValue;
import de.obvitix.lookup2.parsers.impl.Messages;
import de.obvitix.lookup2.parsers.impl.structure.rich.values.LongValue;
import de.obvitix.lookup2.plugins.api.L2Exception;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.text.DecimalFormat;
import java.text.ParseException;

/**
 * A number stored as a string, parsed with a {@link DecimalFormat} into a
 * {@link LongValue}.
 */
public class StringFixed implements L2RichDataType<LongValue> {

	/**
	 * Used for both parse and format; a DecimalFormat is not thread-safe, so one instance shared
	 * across threads can give wrong results.
	 */
	private final DecimalFormat decimalFormat;
	private Charset encoding;

	public StringFixed(DecimalFormat decimalFormat) {
		this.decimalFormat = decimalFormat;
	}

	public StringFixed(DecimalFormat decimalFormat, Charset encoding) {
		this.decimalFormat = decimalFormat;
		this.encoding = encoding;
	}

	@Override
	public LongValue toValue(ByteBuffer buffer, L2Context context) throws L2Exception {
		try {
			/* Do not decode past null values, Strings do not natively know "NULL-Termination" */
			Charset contextEncoding = context.get(Charset.class);
			if(!StringText.isDoubleByteEncoded(getEncoding()) && !StringText.isDoubleByteEncoded(
					contextEncoding != null ? contextEncoding : Charset.defaultCharset())) {
				int pos = 0;
				while(buffer.hasRemaining()) {
					buffer.mark();
					byte b = buffer.get();
					if(b == 0) {
						buffer.reset();
						break;
					} else {
						pos++;
					}
				}

				// pos counts bytes before the first zero. On "42\0\0" with limit 4, pos is 2 and
				// position is left at 2, so flip sets limit 2 and decode sees "42".
				if(pos < buffer.limit()) {
					/* If we have hit some null, we must call flip to have decode work right */
					buffer.flip();
				} else {
					/* If there was no NULL, some other end-criterion has been used. Just rewind */
					buffer.rewind();
				}	
			}
			// The charset comes from the context only; the encoding field is checked above for
			// UTF-16 but not used for decoding.
			Charset encoding = context.get(Charset.class);
			
			if(encoding == null) {
				encoding = Charset.defaultCharset();
			} 

			// The parsed number is truncated to long, so "12,7" under a German format becomes 12.
			return new LongValue(decimalFormat.parse(encoding.decode(buffer).toString()).longValue());
		} catch (ParseException e) {
			// Reuses the double-value message key for this long parse failure.
			throw new L2Exception(Messages.getString("INVALID_DOUBLE_VALUE"), e);
		}
	}

	public ByteBuffer toBuffer(L2RichValue<?> value, L2Context context, int length) {
		Charset encoding = context.get(Charset.class);
		
		if(encoding == null) {
			encoding = Charset.defaultCharset();
		} 
		// Writes asDouble, so a fractional digit can appear in the output even though reading
		// yields a long; length is ignored.
		return encoding.encode(decimalFormat.format(value.asDouble()));
	}

	public DecimalFormat getDecimalFormat() {
		return decimalFormat;
	}

	@Override
	public LongValue emptyValue() {
		return new LongValue(0L);
	}

	public Charset getEncoding() {
		return encoding;
	}

	public void setEncoding(Charset encoding) {
		this.encoding = encoding;
	}
}
