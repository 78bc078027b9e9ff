package de.obvitix.lookup2.parsers.impl.structure.rich.datatypes;

import de.obvitix.lookup2.parsers.api.structure.L2Context;
import de.obvitix.lookup2.parsers.api.structure.L2RichDataType;
import de.obvitix.lookup2.parsers.api.structure.L2RichValue;
import de.obvitix.lookup2.parsers.impl.structure.rich.values.StringValue;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * As the name suggests the StringText represents a field that carries
 * pure ASCII like text.
 * 
 * It has a specific encoding.
 * 
 * This can either be resolved "at runtime" using the Context, looked up as
 * "Charset.Class" or if the {@link encoding} Field is set, this setting will
 * be taken precedence
 * 
 * 
 */
public class StringText implements L2RichDataType<StringValue> {
	/**
	 * When non-null this wins over the context charset; when null, the context and then the JVM
	 * default decide.
	 */
	private Charset encoding;

	/**
	 * When nothing is defined, a runtime resolved is taken
	 */
	public StringText() {
		this.encoding = null;
	}
	
	/**
	 * This overrides anything what might be found in the Context if 
	 * called with "Charset"
	 * 
	 * @param encoding the charset to use
	 */
	public StringText(Charset encoding) {
		this.encoding = encoding;
	}

	@Override
	public StringValue toValue(ByteBuffer buffer, L2Context context) {
		// Order is field, then context, then JVM default, so the same bytes can decode differently
		// on machines with different defaults.
		Charset codepage = (encoding != null) ? encoding : context.get(Charset.class);
		if(codepage == null) {
			codepage = Charset.defaultCharset();
		} 
		// Decode consumes the buffer from position to limit and leaves position at the limit;
		// malformed bytes are replaced, not rejected.
		return new StringValue(codepage.decode(buffer).toString());
	}

	public ByteBuffer toBuffer(L2RichValue<?> value, L2Context context, int length) {
		Charset codepage = (encoding != null) ? encoding : context.get(Charset.class);
		if(codepage == null) {
			codepage = Charset.defaultCharset();
		} 
		// The length argument is ignored; the encoded text is neither padded nor truncated.
		return codepage.encode(value.asString());
	}

	@Override
	public StringValue emptyValue() {
		return new StringValue("");
	}

	public Charset getEncoding() {
		return encoding;
	}

	public void setEncoding(Charset encoding) {
		this.encoding = encoding;
	}
	
	/**
	 * A null charset counts as single-byte, so callers whose encoding is unset still run their
	 * zero-byte scans.
	 */
	public static boolean isDoubleByteEncoded(Charset encoding) {
		if(encoding != null) {
			// Matches by display name, so UTF-16, UTF-16LE and UTF-16BE all count; UTF-32 does
			// not.
			return encoding.displayName().contains("UTF-16");
		} else {
			return false;
		}
	}

	
	/**
	 * Some often seen Datatype "Ingredients"
	 */
	public static final StringText DEFAULT = new StringText(Charset.defaultCharset());
	public static final StringText ISO_8859_1 = new StringText(StandardCharsets.ISO_8859_1);
	public static final StringText US_ASCII = new StringText(StandardCharsets.US_ASCII);
	public static final StringText UTF_16 = new StringText(StandardCharsets.UTF_16);
	public static final StringText UTF_16LE = new StringText(StandardCharsets.UTF_16LE);
	public static final StringText UTF_16BE = new StringText(StandardCharsets.UTF_16BE);
	public static final StringText UTF_8 = new StringText(StandardCharsets.UTF_8);
	
	/**
	 * Charset.forName throws at class load if the runtime lacks these charsets, which would make
	 * the whole class unusable.
	 */
	public static final StringText EBCDIC_500 = new StringText(Charset.forName("IBM500"));
	public static final StringText DOS_850 = new StringText(Charset.forName("IBM850"));
	public static final StringText WINDOWS_1252 = new StringText(Charset.forName("windows-1252"));

}
