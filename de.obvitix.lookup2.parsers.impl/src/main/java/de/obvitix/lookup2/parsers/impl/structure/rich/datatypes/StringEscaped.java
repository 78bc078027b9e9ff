package de.obvitix.lookup2.parsers.impl.structure.rich.datatypes;

import de.obvitix.lookup2.parsers.api.structure.L2Context;
import de.obvitix.lookup2.parsers.api.structure.L2RichDataType;
import de.obvitix.lookup2.parsers.api.structure.L2RichValue;
import de.obvitix.lookup2.parsers.impl.structure.rich.values.StringValue;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

/**
 * A line that contains special markers (called "escape character") before
 * special characters. These are not interpreted as characters but as special
 * markers denoting something else. A typical example for that kind of string
 * would be an JSON file on disk.
 * 
 * A text like
 * ---
 * This is \"an Example number\": 1337  
 * ---
 * 
 * That {@link StringValue} will then have a text only containing:
 * 
 * ---
 * This is "an Example number": 1337  
 * ---
 * 
 * And will not contain the backslashes
 */
public class StringEscaped implements L2RichDataType<StringValue> {

	/**
	 * Fixed at construction, together with the set of characters it precedes.
	 */
	private final char escapeChar;
	private final char[] charsToEscape;
	private Charset encoding;

	public StringEscaped(char escapeChar, char[] charsToEscape) {
		this.escapeChar = escapeChar;
		// The array is kept as passed and getCharsToEscape returns it directly, so changing it
		// from outside changes this datatype too.
		this.charsToEscape = charsToEscape;
	}

	public StringEscaped(char escapeChar, char[] charsToEscape, Charset encoding) {
		this.escapeChar = escapeChar;
		this.charsToEscape = charsToEscape;
		this.encoding = encoding;
	}

	/**
	 * Always returns null; the escape rules are not applied on read.
	 */
	@Override
	public StringValue toValue(ByteBuffer buffer, L2Context context) {
		return null;
	}

	/**
	 * Always null; nothing is escaped on write.
	 */
	public ByteBuffer toBuffer(L2RichValue<?> value, L2Context context, int length) {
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
		// An empty field becomes an empty string, never null.
		return new StringValue("");
	}

	public Charset getEncoding() {
		return encoding;
	}

	public void setEncoding(Charset encoding) {
		this.encoding = encoding;
	}

	
	
	/**
	 * Some typical formats
	 */
	public static final StringEscaped BACKSLASH_DOUBLEQUOTES = new StringEscaped('\\', new char[]{'"'});
	
}
