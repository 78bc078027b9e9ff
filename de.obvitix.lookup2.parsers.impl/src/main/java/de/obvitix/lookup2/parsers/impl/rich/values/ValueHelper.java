package de.obvitix.lookup2.parsers.impl.rich.values;

/**
 * Conversions between numbers, big-endian byte arrays and hex strings used by the values, data
 * types and lengths.
 */
public final class ValueHelper {

	private ValueHelper() {
	}

	/**
	 * Reads the bytes as a big-endian number; with signed the first bit is the sign. An empty array
	 * gives 0, arrays longer than 8 bytes keep their last 8 bytes.
	 */
	public static long bytesToLong(final byte[] bytes, final boolean signed) {
		long result = 0;
		for (byte b : bytes) {
			// Masking keeps each byte in 0..255 so its sign does not spread into higher bits;
			// bytes shifted past bit 63 are lost.
			result = (result << 8) | (b & 0xFF);
		}
		// Signed {0xFF, 0x00} gives 0xFF00 widened to -256; eight bytes already fill all 64 bits
		// and need no extension.
		if (signed && bytes.length > 0 && bytes.length < Long.BYTES && bytes[0] < 0) {
			// sign-extend the top bit of the first byte
			result |= -1L << (8 * bytes.length);
		}
		return result;
	}

	/**
	 * Returns the value in as few big-endian bytes as hold it, at least one: 0x0A gives {0x0A},
	 * 300 gives {0x01, 0x2C}, -1 gives {0xFF}.
	 */
	public static byte[] longToBytes(final long value) {
		int length = 1;
		while (length < Long.BYTES) {
			long rest = value >> (8 * length);
			// A negative value stops only once the top kept bit is 1: -129 needs {0xFF, 0x7F}.
			// Positive values keep no sign bit, so 128 gives {0x80}.
			if (value >= 0 ? rest == 0 : (rest == -1 && ((value >> (8 * length - 1)) & 1) == 1)) {
				break;
			}
			length++;
		}
		return longToBytes(value, length);
	}

	/**
	 * Returns the low length bytes of the value, big-endian; higher bytes are cut off.
	 */
	public static byte[] longToBytes(final long value, final int length) {
		final byte[] result = new byte[length];
		for (int i = 0; i < length; i++) {
			final int shift = 8 * (length - 1 - i);
			// Shift counts of 64 or more would wrap in Java, so bytes beyond the eighth are filled
			// with the sign byte instead.
			result[i] = shift < Long.SIZE ? (byte) (value >> shift) : (byte) (value < 0 ? -1 : 0);
		}
		return result;
	}

	/**
	 * Hex digits of the value, at least minBytes bytes (two digits each), bytes separated by the
	 * separator, wrapped by prefix and suffix; null means none. (10, 1, null, "x'", "'") gives
	 * "x'0A'".
	 */
	public static String longToHexString(final long value, final int minBytes, final String separator, final String prefix, final String suffix) {
		byte[] bytes = longToBytes(value);
		// Padding uses leading sign bytes: (10, 2) gives "000A", (-1, 2) gives "FFFF".
		if (bytes.length < minBytes) {
			bytes = longToBytes(value, minBytes);
		}
		return bytesToHexString(bytes, separator, prefix, suffix);
	}

	public static String longToHexString(final long value, final String separator, final String prefix, final String suffix) {
		return longToHexString(value, 1, separator, prefix, suffix);
	}

	public static String longToHexString(final long value, final int minBytes) {
		return longToHexString(value, minBytes, null, null, null);
	}

	/**
	 * Upper-case hex digits of the bytes, two per byte, without separator, prefix or suffix.
	 */
	public static String bytesToHexString(final byte[] bytes) {
		return bytesToHexString(bytes, null, null, null);
	}

	public static String bytesToHexString(final byte[] bytes, final String separator, final String prefix, final String suffix) {
		final StringBuilder sb = new StringBuilder();
		if (prefix != null) {
			sb.append(prefix);
		}
		for (int i = 0; i < bytes.length; i++) {
			if (i > 0 && separator != null) {
				sb.append(separator);
			}
			// Masking to 0..255 makes "%02X" print two upper-case digits rather than a negative
			// number.
			sb.append(String.format("%02X", bytes[i] & 0xFF));
		}
		if (suffix != null) {
			sb.append(suffix);
		}
		return sb.toString();
	}
}
