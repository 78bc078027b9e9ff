package de.obvitix.lookup2.parsers.afp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.obvitix.lookup2.plugins.api.L2Format;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;

/**
 * Embedded objects are parsed by media type: the first format listing the type gives the parser
 * config, and AFPParserFactory.createParser picks the parser by config and by the literal type.
 * These types must be listed by the formats of the AFP configs that lead to those branches.
 */
class MediaTypeRoutingTest {

	private static boolean lists(L2Format format, String mediaType) {
		// Types are compared as literal strings, ignoring case, so a pattern such as ioca* must be
		// listed with its asterisk.
		return Arrays.stream(format.getMediaTypes()).anyMatch(mediaType::equalsIgnoreCase);
	}

	@Test
	void embeddedObjectTypesReachTheirAfpParsers() {
		// IOCA, MOCA and AFP tagging take the MO:DCA branch of createParser, which switches on the type
		AFPParserImageConfig image = new AFPParserImageConfig();
		// The image config must stay a MO:DCA config, or IOCA would not reach the MO:DCA branch of
		// createParser.
		assertTrue(image instanceof AFPParserModcaConfig);
		assertTrue(lists(image.getFormat(), "application/vnd.afpc.ioca*"));
		assertTrue(lists(new AFPParserModcaConfig().getFormat(), "application/vnd.afpc.moca*"));
		assertTrue(lists(new AFPParserModcaConfig().getFormat(), "application/vnd.afpc.tagging*"));

		// object containers (OCDContent) are routed by their registered object type
		assertTrue(lists(image.getFormat(), RegisteredObjectTypes.IOCA_FS45.getMediaType()));
		assertTrue(lists(new AFPParserCMRConfig().getFormat(), RegisteredObjectTypes.CMR.getMediaType()));
		assertTrue(lists(new AFPParserCMTConfig().getFormat(), RegisteredObjectTypes.CMT.getMediaType()));
		assertTrue(lists(new AFPParserRATConfig().getFormat(), RegisteredObjectTypes.RAT.getMediaType()));
	}

	@Test
	void registeredObjectIdsMatchTheSixteenByteField() {
		Set<String> ids = new HashSet<>();
		for (RegisteredObjectTypes type : RegisteredObjectTypes.values()) {
			byte[] oid = type.getValue().asArray();
			// RegObjIdTpl reads 16 bytes: X'06 07 2B 12 00 04 01 01 <component id>' zero-padded
			assertEquals(16, oid.length, type.name());
			assertEquals(0x06, oid[0]);
			assertEquals(7, oid[1]);
			// Arrays.toString compares the bytes by value; add returns false on a duplicate id.
			assertTrue(ids.add(Arrays.toString(oid)), type.name());
		}
		// The component id is printed in hex, then the description.
		assertEquals("x'39' - Color Management Resource (CMR)", RegisteredObjectTypes.CMR.printValue());
	}
}
