package de.obvitix.lookup2.parsers.impl.structure.rich.datatypes;

import de.obvitix.lookup2.parsers.api.structure.L2Context;
import de.obvitix.lookup2.parsers.api.structure.L2RichDataType;
import de.obvitix.lookup2.parsers.api.structure.L2RichValue;
import de.obvitix.lookup2.parsers.impl.Messages;
import de.obvitix.lookup2.parsers.impl.structure.rich.values.LongValue;
import de.obvitix.lookup2.plugins.api.L2Exception;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

/**
 * A String that contains a numerical value. Either signed or unsigned. The
 * interpretation should not be any "float" alike and must be "integral".
 * 
 * I.e. "1337" (Base 10) or "DEADBEEF" in Base 16.
 * 
 *
 */
public class StringInteger implements L2RichDataType<LongValue> {
	
	/**
	 * Used for both Long.parseLong and Long.toString; must lie in Character.MIN_RADIX..MAX_RADIX
	 * or parsing fails.
	 */
	private final int radix;
	/**
	 * Stored only; parseLong accepts a leading minus regardless, so unsigned fields still read
	 * negative numbers.
	 */
	private final boolean signed;
	private Charset encoding;
	
	/**
	 * Boxed arguments are unboxed here, so passing null throws a NullPointerException.
	 */
	public StringInteger(Integer radix, Boolean signed) {
		this.radix = radix;
		this.signed = signed; 
	}
	
	public StringInteger(Integer radix, Boolean signed, Charset encoding) {
		this.radix = radix;
		this.signed = signed; 
		this.encoding = encoding;
	}

	@Override
	public LongValue toValue(ByteBuffer buffer, L2Context context) throws L2Exception {
		try {
			/* Do not decode past null values, Strings do not natively know "NULL-Termination" */
			if(!StringText.isDoubleByteEncoded(getEncoding())) {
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

				// With "17\0" and limit 3, pos is 2, so flip leaves limit 2 and position 0.
				// Without a zero, rewind decodes the whole buffer.
				if(pos < buffer.limit()) {
					/* If we have hit some null, we must call flip to have decode work right */
					buffer.flip();
				} else {
					/* If there was no NULL, some other end-criterion has been used. Just rewind */
					buffer.rewind();
				}	
			}
			Charset encoding = getEncoding();
			if(encoding == null) {
				encoding = context.get(Charset.class);
			}
			
			if(encoding == null) {
				encoding = Charset.defaultCharset();
			} 

			// Leading or trailing spaces are not stripped and make parseLong throw; values beyond
			// the long range also throw.
			return new LongValue(Long.parseLong(encoding.decode(buffer).toString(), radix));
		} catch (NumberFormatException e) {
			throw new L2Exception(Messages.getString("INVALID_LONG_VALUE"), e);
		}
	}

	public ByteBuffer toBuffer(L2RichValue<?> value, L2Context context, int length) {
		Charset encoding = context.get(Charset.class);
		if(encoding == null) {
			encoding = Charset.defaultCharset();
		} 
		// Uses the same radix as reading, so base 16 writes lowercase digits like "deadbeef";
		// length is ignored.
		return encoding.encode(Long.toString(value.asLong(), radix));
	}
	
	public Integer getRadix() {
		return radix;
	}
	
	public boolean getSigned() {
		return signed;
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

	/**
	 * Decimal integers, unsigned and signed
	 */
	public static final StringInteger UNSIGNED_10 = new StringInteger(10, false);
	public static final StringInteger SIGNED_10 = new StringInteger(10, true);
	
}
