/*
 * Checks whether the XML factory's first config accepts or refuses raw bytes. Each test writes its
 * bytes to a temporary file, opens the file through StreamsHandler with a fresh window model, and
 * asks the config's suitability check from offset 0. Two cases are accepted: UTF-16LE text after a
 * byte-order mark, and ISO-8859-1 text named in the declaration. Two cases are refused because
 * they contain no element start tag.
 */
package de.obvitix.lookup2.parsers.xml;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.obvitix.lookup2.parsers.api.L2ParserConfig;
import de.obvitix.lookup2.parsers.api.streams.L2DataStream;
import de.obvitix.lookup2.parsers.impl.streams.StreamsHandler;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.eclipse.e4.ui.model.application.ui.basic.MBasicFactory;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * XML detection (runs without OSGi): the config the factory offers checks the file as RootElement does,
 * finding the encoding from a BOM or from the declaration.
 */
class XMLConfigTest {

	@TempDir
	Path dir;

	/**
	 * A new factory and config are made for every call, so no state carries over between tests.
	 */
	private boolean suitable(String name, byte[] content) throws Exception {
		Path file = Files.write(dir.resolve(name), content);
		L2DataStream stream = new StreamsHandler().openStream(file, MBasicFactory.INSTANCE.createTrimmedWindow());
		try {
			L2ParserConfig config = (L2ParserConfig) new XMLFactory().getConfigs().get(0);
			return config.checkSuitability(stream, 0);
		} finally {
			stream.close();
		}
	}

	@Test
	void encodingByBom() throws Exception {
		byte[] text = "<doc>x</doc>".getBytes(StandardCharsets.UTF_16LE);
		// Two extra bytes hold FF FE, the UTF-16 little-endian byte-order mark, and the text is
		// copied after them: 12 characters give 24 bytes, so the file is 26 bytes.
		byte[] file = new byte[text.length + 2];
		file[0] = (byte) 0xFF;
		file[1] = (byte) 0xFE;
		System.arraycopy(text, 0, file, 2, text.length);
		assertTrue(suitable("le.xml", file));
	}

	@Test
	void encodingByDeclaration() throws Exception {
		assertTrue(suitable("latin.xml",
				"<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>\n<name>M\u00fcller</name>".getBytes(StandardCharsets.ISO_8859_1)));
	}

	@Test
	void noStartTagIsRefused() throws Exception {
		// A declaration followed only by a comment, and plain text without markup, both lack a
		// start tag, so both are refused.
		assertFalse(suitable("prolog.xml", "<?xml version=\"1.0\"?>\n<!-- only a comment -->".getBytes(StandardCharsets.UTF_8)));
		assertFalse(suitable("text.xml", "plain text, no markup".getBytes(StandardCharsets.UTF_8)));
	}
}
