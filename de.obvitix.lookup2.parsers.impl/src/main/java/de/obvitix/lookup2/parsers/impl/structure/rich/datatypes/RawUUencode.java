package de.obvitix.lookup2.parsers.impl.structure.rich.datatypes;

import de.obvitix.lookup2.parsers.api.structure.L2Context;
import de.obvitix.lookup2.parsers.api.structure.L2RichDataType;
import de.obvitix.lookup2.parsers.api.structure.L2RichValue;
import de.obvitix.lookup2.parsers.impl.structure.rich.values.ByteArrayValue;

import java.nio.ByteBuffer;

/**
 * "UUEncoded" is a traditional data transfer encoding to cede binary data over
 * email into alphanumeric only data. The binary data will then be "expanded"
 * into a longer readable text format.
 */
public class RawUUencode implements L2RichDataType<ByteArrayValue> {

	/**
	 * Shared instance
	 */
	public static final RawUUencode INSTANCE = new RawUUencode();

	/**
	 * Decoding is not done here: every call returns null, so callers must handle a null value.
	 */
	@Override
	public ByteArrayValue toValue(ByteBuffer buffer, L2Context context) {
		return null;
	}

	/**
	 * Always null, so encoding a value of this type yields no buffer.
	 */
	public ByteBuffer toBuffer(L2RichValue<?> value, L2Context context, int length) {
		return null;
	}

	@Override
	public ByteArrayValue emptyValue() {
		// The empty value is a zero-length array, unlike toValue, which gives null.
		return new ByteArrayValue(new byte[] {});
	}
}
