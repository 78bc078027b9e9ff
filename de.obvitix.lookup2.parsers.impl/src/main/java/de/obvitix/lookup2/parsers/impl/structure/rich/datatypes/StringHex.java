/*
 * Maps a text field to a ByteArrayValue data type, with an optional charset held per instance; a
 * shared INSTANCE is available, and other instances can be built with or without a charset.
 */
package de.obvitix.lookup2.parsers.impl.structure.rich.datatypes;

import de.obvitix.lookup2.parsers.api.structure.L2Context;
import de.obvitix.lookup2.parsers.api.structure.L2RichDataType;
import de.obvitix.lookup2.parsers.api.structure.L2RichValue;
import de.obvitix.lookup2.parsers.impl.structure.rich.values.ByteArrayValue;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

/**
 * Some Strings are carrying Hexadecimal values, represented as
 * {@link ByteArrayValue}
 */
public class StringHex implements L2RichDataType<ByteArrayValue> {

	/**
	 * Shared instance
	 */
	public static final StringHex INSTANCE = new StringHex();
	/**
	 * Null unless given to the second constructor or to setEncoding; because it is mutable,
	 * calling setEncoding on the shared INSTANCE changes it for every user of that instance.
	 */
	private Charset encoding;
	
	/**
	 * Default, no encoding set. 
	 */
	public StringHex() {
		this.encoding = null;
	}
	
	public StringHex(Charset encoding) {
		this.encoding = encoding;
	}

	@Override
	public ByteArrayValue toValue(ByteBuffer buffer, L2Context context) {
		return null;
	}

	public ByteBuffer toBuffer(L2RichValue<?> value, L2Context context, int length) {
		return null;
	}
	
	@Override
	public ByteArrayValue emptyValue() {
		// A zero-length array stands for an empty field, and each call builds a new array rather
		// than sharing one.
		return new ByteArrayValue(new byte[] {});
	}

	public Charset getEncoding() {
		return encoding;
	}

	public void setEncoding(Charset encoding) {
		this.encoding = encoding;
	}

}
