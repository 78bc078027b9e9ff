package de.obvitix.lookup2.parsers.icc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.obvitix.lookup2.parsers.api.L2ParserConfig;
import de.obvitix.lookup2.parsers.api.streams.L2DataStream;
import de.obvitix.lookup2.parsers.impl.streams.StreamsHandler;

import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.Path;

import org.eclipse.e4.ui.model.application.ui.basic.MBasicFactory;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * ICC detection (runs without OSGi): RootElement offers a file to the parser only when the config the
 * factory gives accepts it, i.e. the size field equals the file length and the CMM type is a known one.
 */
class ICCConfigTest {

	@TempDir
	Path dir;

	/**
	 * Each call writes a fresh temp file, and the stream is closed even when the suitability check
	 * throws.
	 */
	private boolean suitable(byte[] content) throws Exception {
		Path file = Files.write(Files.createTempFile(dir, "profile", ".icc"), content);
		L2DataStream stream = new StreamsHandler().openStream(file, MBasicFactory.INSTANCE.createTrimmedWindow());
		try {
			// The ICC factory offers its config as the first entry of getConfigs.
			L2ParserConfig config = (L2ParserConfig) new ICCFactory().getConfigs().get(0);
			return config.checkSuitability(stream, 0);
		} finally {
			stream.close();
		}
	}

	@Test
	void suitabilityBySizeFieldAndCmmType() throws Exception {
		byte[] profile = IccProfiles.tinyV4();
		// 128 header + 4 count + 3 * 12 table = 168, plus data of 24 (22 rounded up) + 20 + 20
		// gives 232.
		assertEquals(232, profile.length);
		assertTrue(suitable(profile));

		byte[] wrongSize = profile.clone();
		// Offset 0 is the big-endian size field, so only the declared size changes, to 240, while
		// the file stays 232 bytes.
		ByteBuffer.wrap(wrongSize).putInt(0, 240);
		assertFalse(suitable(wrongSize), "size field differs from the file length");

		// A profile with no tags is 132 bytes and its size field is correct, so only the CMM type
		// differs.
		assertFalse(suitable(IccProfiles.profile("ABCD")), "CMM 'ABCD' is no known CMM type");
		// Two bytes cannot hold the 4-byte size field.
		assertFalse(suitable(new byte[2]), "too short for the size field");
	}
}
