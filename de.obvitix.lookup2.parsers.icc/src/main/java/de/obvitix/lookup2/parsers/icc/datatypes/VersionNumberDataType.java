/*
 * Converts between the binary ICC version number and a dotted "major.minor.bugfix" string. The
 * first byte holds the major version. The next byte holds the minor version in its high four bits
 * and the bugfix in its low four bits.
 */
package de.obvitix.lookup2.parsers.icc.datatypes;

import de.obvitix.lookup2.parsers.api.L2Context;
import de.obvitix.lookup2.parsers.api.rich.L2RichDataType;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.impl.rich.values.StringValue;
import de.obvitix.lookup2.plugins.api.L2Exception;

import java.nio.ByteBuffer;

/**
 * Decoder/ Encoder for Version-Number: The most common option is the BCD-encoding.
 *
 */
public class VersionNumberDataType implements L2RichDataType<StringValue> {

	/** Default instance. */
	public static final VersionNumberDataType INSTANCE = new VersionNumberDataType();

	@Override
	public StringValue toValue(ByteBuffer buffer, L2Context context) throws L2Exception {
		byte[] array = new byte[buffer.limit()];
		buffer.get(array);
		// Bytes 0x04 and 0x21 give "4.2.1". Any bytes after the second are read but ignored.
		return new StringValue( array[0] + "." + (array[1] >> 4) + "." + (array [1] & 15));
	}

	@Override
	public ByteBuffer toBuffer(L2RichValue<?> value, L2Context context, int fieldLength) {
		String[] parts = value.asString().split("\\.",-1);
		byte [] array = new byte [fieldLength];
		if (parts.length > 0 && fieldLength > 0) {
			// Integer.valueOf throws NumberFormatException for a part that is not a number,
			// including an empty string.
			array[0] = (byte) (Integer.valueOf(parts [0])).intValue();
		}
		for (int i = 1; i < parts.length; i++) {
		// Part i goes to byte (3+i)/2-1. Parts 1 and 2 both go to byte 1 and part 3 goes to byte
		// 2, and odd parts take the high nibble. So "4.2.1" gives 0x04 and 0x21. Parts whose byte
		// lies beyond fieldLength are skipped.
		if (fieldLength >=  (3+i)/2) {
			int byt = array [(3+i)/2-1];
				int part = Integer.valueOf(parts [i]);
				if (i % 2 > 0) {		
					part = part << 4;	//  Shift left if uneven
				}
				byt = byt | part;
				array [(3+i)/2-1] = (byte) byt;
			}
		}
		return ByteBuffer.wrap(array);
	}

	@Override
	public StringValue emptyValue() {
		return new StringValue("0.0.0");
	}
}
