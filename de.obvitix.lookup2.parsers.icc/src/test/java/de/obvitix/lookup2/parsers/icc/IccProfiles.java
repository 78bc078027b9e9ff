package de.obvitix.lookup2.parsers.icc;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/** Byte-exact ICC v4 profiles for the tests: a 128-byte header, the tag table, contiguous tag data. */
final class IccProfiles {

	private IccProfiles() {
	}

	static byte[] ascii(String s) {
		return s.getBytes(StandardCharsets.US_ASCII);
	}

	/** a profile of the given CMM holding the tags (signature, element) in this order */
	static byte[] profile(String cmm, Object... tags) {
		// Tags come in (signature, element) pairs, so count is half the argument count.
		int count = tags.length / 2;
		// A 128-byte header, a 4-byte tag count, and 12 bytes per table entry (signature, offset,
		// size).
		int size = 128 + 4 + 12 * count;
		for (int i = 1; i < tags.length; i += 2)
			size += (((byte[]) tags[i]).length + 3) & ~3;
		ByteBuffer b = ByteBuffer.allocate(size);
		// cmm must be exactly 4 ASCII characters, or every later header field shifts. The version
		// bytes print as "4.3.0".
		b.putInt(size).put(ascii(cmm)).put(new byte[] { 4, 0x30, 0, 0 }).put(ascii("mntrRGB XYZ "));
		for (int v : new int[] { 2024, 5, 17, 12, 30, 0 })
			b.putShort((short) v);
		b.put(ascii("acspAPPL")).putInt(0).put(ascii("OBVXTST1")).putLong(0).putInt(0);
		b.putInt(0xF6D6).putInt(0x10000).putInt(0xD32D); // D50 illuminant
		// Creator plus 16 + 28 zero bytes ends the header at exactly 128 bytes. The earlier fields
		// take 84.
		b.put(ascii("lcms")).put(new byte[16 + 28]);
		b.putInt(count);
		// The first element starts right after the tag table.
		int offset = 128 + 4 + 12 * count;
		for (int i = 0; i < tags.length; i += 2) {
			byte[] element = (byte[]) tags[i + 1];
			b.put(ascii((String) tags[i])).putInt(offset).putInt(element.length);
			// Each entry stores the real length, but the next offset advances by the rounded
			// length, keeping every offset a multiple of 4.
			offset += (element.length + 3) & ~3;
		}
		for (int i = 1; i < tags.length; i += 2) {
			byte[] element = (byte[]) tags[i];
			// Zero bytes pad each element to its rounded length, so the data matches the offsets
			// written in the table.
			b.put(element).put(new byte[((element.length + 3) & ~3) - element.length]);
		}
		return b.array();
	}

	/** 232 bytes: cprt 'text', wtpt 'XYZ ', dmnd 'data' (UTF-8) */
	static byte[] tinyV4() {
		return profile("lcms",
				"cprt", ByteBuffer.allocate(22).put(ascii("text")).putInt(0).put(ascii("Public Domain\0")).array(),
				"wtpt", ByteBuffer.allocate(20).put(ascii("XYZ ")).putInt(0).putInt(0xF6D6).putInt(0x10000).putInt(0xD32D).array(),
				"dmnd", ByteBuffer.allocate(20).put(ascii("data")).putInt(0).putInt(0).put(ascii("obvitix\0")).array());
	}
}
