/*
 * Decodes and encodes strings that end in a zero byte, using a charset chosen per instance.
 * Decoding drops the last byte of the buffer as the terminator. Encoding adds one zero byte after
 * the encoded text. Both directions also accept free text, which is wrapped as it is.
 */
package de.obvitix.lookup2.parsers.icc.datatypes;

import de.obvitix.lookup2.parsers.api.L2Context;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.AbstractStringDataType;
import de.obvitix.lookup2.parsers.impl.rich.values.StringValue;
import de.obvitix.lookup2.plugins.api.L2Exception;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.text.NumberFormat;
import java.util.Objects;

/**
 * Data type to hold "null" terminated strings.
 * 
 */
public class NullTerminatedStringTextDataType extends AbstractStringDataType<StringValue> {

	/** Default instance for null terminated strings. */
	public static final NullTerminatedStringTextDataType US_ASCII = new NullTerminatedStringTextDataType(StandardCharsets.US_ASCII);
	/**
	 * Same as US_ASCII, but multi-byte UTF-8 sequences are decoded and encoded.
	 */
	public static final NullTerminatedStringTextDataType UTF_8 = new NullTerminatedStringTextDataType(StandardCharsets.UTF_8);
	
	public NullTerminatedStringTextDataType(Charset newEncoding) {
		super(newEncoding);
	}

	@Override
	public StringValue emptyValue() {
		return new StringValue("");
	}

	@Override
	public StringValue toValue(NumberFormat format, String stringRepresentation, L2Context context) throws L2Exception {
		StringValue result = new StringValue(stringRepresentation);
		return result;
	}

	@Override
	public StringValue toValue(ByteBuffer buffer, L2Context context) {
		Objects.nonNull(encoding);
		// The slice is absolute from index 0, whatever the buffer's position, and covers every
		// byte except the last one. Zero bytes that appear earlier are kept in the string. An
		// empty buffer gives a slice length of -1, which slice rejects.
		CharBuffer charValues =  encoding.decode(buffer.slice(0, buffer.limit()-1));

		return new StringValue(charValues.toString());
	}

	@Override
	public ByteBuffer toBuffer(L2RichValue<?> value, L2Context context, int fieldLength) {
		Objects.nonNull(encoding);

		// The encoded buffer starts at position 0, so the get below copies all limit bytes. With
		// US_ASCII, "AB" gives 0x41, 0x42, 0x00. The fieldLength argument is not used.
		ByteBuffer result = encoding.encode(value.asString());
		
		// The extra trailing byte stays zero as terminator.
		byte[] newArray = new byte[result.limit()+1];
		result.get(newArray, 0, result.limit());

		ByteBuffer newResult = ByteBuffer.wrap(newArray);
		return newResult;
	}

	/**
	 * @return Returns true, if the encoding uses two bytes per character. Otherwise false will be returned.
	 */
	public static boolean isDoubleByteEncoded(Charset encoding) {
		// Matches on the display name, so UTF-16, UTF-16BE and UTF-16LE all count as double-byte.
		return encoding != null? encoding.displayName().contains("UTF-16") : false; 
	}
}
