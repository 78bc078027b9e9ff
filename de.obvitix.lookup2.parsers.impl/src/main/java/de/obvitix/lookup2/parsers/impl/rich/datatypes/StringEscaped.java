/*
 * Text data type built on AbstractStringDataType, configured with one escape character and the
 * characters it escapes. The shared constant uses backslash to escape double quotes. Each
 * constructor either uses the superclass's default encoding or passes a given Charset up to it.
 * emptyValue is an empty string.
 */
package de.obvitix.lookup2.parsers.impl.rich.datatypes;

import de.obvitix.lookup2.parsers.api.L2Context;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.impl.rich.values.StringValue;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public class StringEscaped extends AbstractStringDataType<StringValue> {

	public static final StringEscaped BACKSLASH_DOUBLEQUOTES 	= new StringEscaped('\\', new char[]{ '"' });

	private final char escapeChar;
	/**
	 * The array is stored and returned without copying, so it is shared with the caller. Changing
	 * its elements changes this instance, including the shared constant.
	 */
	private final char[] charsToEscape;

	public StringEscaped(final char escapeChar, final char[] charsToEscape) {
		super();
		this.escapeChar = escapeChar;
		this.charsToEscape = charsToEscape;
	}

	public StringEscaped(final char escapeChar, final char[] charsToEscape, final Charset encoding) {
		super(encoding);
		this.escapeChar = escapeChar;
		this.charsToEscape = charsToEscape;
	}

	@Override
	public StringValue toValue(final ByteBuffer bufferContent, final L2Context context) {
		return null;
	}

	public ByteBuffer toBuffer(final L2RichValue<?> value, final L2Context context, final int targetBufferSize) {
		return null;
	}

	public char getEscapeChar() {
		return escapeChar;
	}

	public char[] getCharsToEscape() {
		return charsToEscape;
	}

	@Override
	public StringValue emptyValue() {
		return new StringValue("");
	}

}
