/*
 * Builds one small file per AFP resource type from raw structured fields or raw header bytes,
 * opens it with its file extension as type, and compares the indented structure tree from
 * AfpTrees. Further tests take single fields out of the rich tree with findDownTpl and compare
 * their searchable strings. One checks that a CMR tag of an undefined field type is marked with
 * errors up through its ancestors while reading goes on, and one loads object container contents
 * that the tree would load only on expansion.
 */
package de.obvitix.lookup2.parsers.afp;

import static de.obvitix.lookup2.parsers.afp.AfpFiles.concat;
import static de.obvitix.lookup2.parsers.afp.AfpFiles.hex;
import static de.obvitix.lookup2.parsers.afp.AfpFiles.sf;
import static org.junit.jupiter.api.Assertions.assertEquals;

import de.obvitix.lookup2.parsers.afp.foca.fields.OrntFlgsTpl;
import de.obvitix.lookup2.parsers.afp.line.fields.LNDFlgs1Tpl;
import de.obvitix.lookup2.parsers.afp.modca.containers.OCDContent;
import de.obvitix.lookup2.parsers.afp.modca.containers.ObjectContainerGroupContainer;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;

import java.nio.ByteBuffer;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/** Job: the resource files open through their own configs (chosen by the file name) and parsers. */
class ResourceFilesTest {

	private static final String NAME = "D9C5E2F0F0F0F0F1"; // RES00001

	@Test
	void eachResourceFileGivesItsOwnTree() throws Exception {
		AfpFiles.takeLog();
		// Insertion order is kept so the trees are appended in the order of the expected text;
		// each key is the type that open uses to choose the config.
		Map<String, byte[]> files = new LinkedHashMap<>();
		files.put("ovl", concat(sf("D3A8DF", NAME), Inputs.AEG, sf("D3A9DF", NAME)));
		files.put("psg", concat(sf("D3A85F", NAME), sf("D3A95F", NAME)));
		// The form map needs a medium map with content for the tree to show its PGP, MDD and MCC
		// records.
		files.put("fde", concat(sf("D3A8CD", NAME), sf("D3A8CC", NAME),
				sf("D3ACAF", "000000 000000"),
				sf("D3A688", "00 00 3840 3840 002FD0 003DE0 00"),
				sf("D3A288", "0001 0001 00 01"),
				sf("D3A9CC", NAME), sf("D3A9CD", NAME)));
		files.put("pde", concat(sf("D3A8CB", NAME), sf("D3A9CB", NAME)));
		files.put("chs", concat(sf("D3A889", NAME), sf("D3A989", NAME)));
		files.put("fon", concat(sf("D3A88A", NAME), sf("D3A98A", NAME)));
		// a code page: default SP010000, LA010000 -> C1, SP010000 -> 40
		files.put("cdp", concat(sf("D3A887", NAME),
				sf("D3A687", "40".repeat(32) + "0008 00000002 02B9 01F4 6100"),
				sf("D3A787", "E2D7F0F1F0F0F0F0 00 0A 00 40 00"),
				sf("D38C87", "D3C1F0F1F0F0F0F0 00 C1 E2D7F0F1F0F0F0F0 00 40"),
				sf("D3A987", NAME)));
		// 4-byte length, the 160-byte header: "CMR9", type "CC" (UTF-16BE), the rest blank
		files.put("cmr", concat(hex("000000A4 434D5239 0000"), new byte[16], hex("00430043"), new byte[134]));

		StringBuilder trees = new StringBuilder();
		for (Map.Entry<String, byte[]> file : files.entrySet()) {
			// The extension picks both the config and the root label, such as "AFP Overlay" for
			// "ovl".
			L2ParentElement parser = (L2ParentElement) AfpFiles.open(file.getValue(), file.getKey()).getRootParser();
			trees.append(file.getKey()).append(": ").append(AfpTrees.structure(parser));
		}
		// The cmr file's first four bytes hold 164, the whole file: 10 header bytes, 16 blank, 4
		// type bytes and 134 blank.
		assertEquals("""
				ovl: AFP Overlay
				  Overlay
				    BMO
				    Active Environment Group
				      BAG
				      PGD
				      PTD-2
				      EAG
				    EMO
				psg: AFP Page Segment
				  Page Segment
				    BPS
				    EPS
				fde: AFP Form Definition
				  Form Map
				    BFM
				    Medium Map
				      BMM
				      PGP-1
				      MDD
				      MCC
				        MCC Repeating Groups
				          MCC Repeating Group
				      EMM
				pde: AFP Page Definition
				  Page Map
				    BPM
				    EPM
				chs: AFP Character Set
				  Font
				    BFN
				    EFN
				fon: AFP Coded Font
				  Coded Font
				    BCF
				    ECF
				cdp: AFP Code Page
				  Code Page
				    BCP
				    CPD
				    CPC
				    CPI
				      CPI Repeating Groups
				        CPI Repeating Group
				        CPI Repeating Group
				    ECP
				cmr: AFP Color Management Resource
				  Structure
				    Header
				      Properties
				        CC Properties
				""", trees.toString());
		// Not even an INFO line is expected: none of these files leads to a default medium map.
		assertEquals(List.of(), AfpFiles.takeLog());
	}

	@Test
	void aFontOrientationWithTheTopFlagBitSetShowsItsFlags() throws Exception {
		// BFN, FNC (raster, FNO groups of 26 bytes), FNO with orientation flags A8 (6. FNI, kerning), EFN
		byte[] chs = concat(sf("D3A889", NAME), sf("D3A789", "01 05 00 00 00 00 0960 0960 0000 0000 1A 1C 02 000000 16 08"),
				sf("D3AE89", "0000 0000 0000 0000 0000 0000 A8 00 0000 0000 0000 0000 0000 0000"), sf("D3A989", NAME));
		// The rich parent is needed for findDownTpl, which finds a field by its template class.
		L2RichParentElement<?> parser = (L2RichParentElement<?>) AfpFiles.open(chs, "chs").getRootParser();
		RichField flags = parser.findDownTpl(OrntFlgsTpl.class);
		// A8 is 1010 1000, so the bits set are 0, 2 and 4 from the left, and the text names each
		// flag in turn.
		assertEquals("Orientation control flags;10101000 - 6. FNI, Kerning, min. A-space, max. baseline offset, max. char increment",
				flags.searchableString());
	}

	@Test
	void aLineDescriptorShowsAllEightOfItsFirstFlagBits() throws Exception {
		// BPM, BDM, BDX, LND with flags 5B (font, reuse and fixed-data bits set), EDX, EDM, EPM
		String lnd = "5B 00 0000 0000 0000 2D00 01 00 0000 0000 0000 4040404040404040 00 00000001 0010 FFFF 0000 00 0000";
		// The line descriptor sits inside the data map's transmission subcase, which itself sits
		// inside the page map.
		byte[] pde = concat(sf("D3A8CB", NAME), sf("D3A8CA", NAME), sf("D3A8E3", NAME), sf("D3A6E7", lnd),
				sf("D3A9E3", NAME), sf("D3A9CA", NAME), sf("D3A9CB", NAME));
		L2RichParentElement<?> parser = (L2RichParentElement<?>) AfpFiles.open(pde, "pde").getRootParser();
		RichField flags = parser.findDownTpl(LNDFlgs1Tpl.class);
		// "5Bxx" shows the first byte of the two-byte flags, and all eight bits are named whether
		// set or not: 5B is 0101 1011, so "NO page end if skipping" comes from a clear bit 0.
		assertEquals("Control Flags (Bits 0-7);x'5Bxx' - NO page end if skipping, Page end if spacing, Use current inline,"
				+ " Set new baseline, Use given font, NO text suppression, Reused, Fixed data", flags.searchableString());
	}

	@Test
	void aCmrTagOfAnUnknownFieldTypeIsMarkedAndTheTagsAndDataAfterItAreRead() throws Exception {
		// the CMR header, tag 3015 of field type 09 (not defined), the end tag, one data byte
		byte[] cmr = concat(hex("00000000 434D5239 0000"), new byte[16], hex("00430043"), new byte[134],
				hex("3015 00 09 00000001 00000000"), hex("FFFF 0000 0000000000000000"), hex("00"));
		// Writes the array's total length big-endian into the first four bytes: 164 header bytes
		// plus 12 for the tag, 12 for the end tag and 1 data byte give 189.
		ByteBuffer.wrap(cmr).putInt(cmr.length);
		L2ParentElement parser = (L2ParentElement) AfpFiles.open(cmr, "cmr").getRootParser();
		// ERROR(2) is expected on the unknown tag and on each ancestor up to the root, while the
		// end tag and the variable data after it still appear unmarked.
		assertEquals("""
				AFP Color Management Resource ERROR(2)
				  Structure ERROR(2)
				    Header
				      Properties
				        CC Properties
				    Tags ERROR(2)
				      <3015> ERROR(2)
				        DataSel3015
				      <FFFF>
				    Variable Data
				""", AfpTrees.structure(parser));
	}

	/** An object container (BOC with an Object Classification triplet, OCD, EOC) in a page. */
	private static byte[] objectContainer(int componentId, String data) {
		// The component id is written as two hex digits into the OID, 20 as "14" and 54 as "36";
		// the test below gets a color mapping table from 20 and a resource access table from 54.
		String oid = "06072B12000401 01" + String.format("%02X", componentId) + "00000000000000";
		// Begin container with the name and a classification triplet, one data field, then the end
		// container with the same name.
		return concat(sf("D3A892", NAME + " 18 10 00 01 0000 0000 " + oid), sf("D3EE92", data), sf("D3A992", NAME));
	}

	@Test
	void aColorMappingTableAndAResourceAccessTableAreParsedFromTheirObjectContainers() throws Exception {
		// CMT: a reset table (length 6, table id 1, type 81); RAT: a table header without installer information
		AfpFiles.takeLog();
		byte[] afp = Inputs.document(Inputs.page(objectContainer(20, "0006 0001 81 00"),
				objectContainer(54, "00000012 0001 01 07E8010100000000 0000 00")));
		L2ParentElement parser = (L2ParentElement) AfpFiles.open(afp, "afp").getRootParser();

		StringBuilder trees = new StringBuilder();
		// findDown gives the first container in the page; findNext, below, gives the second.
		ObjectContainerGroupContainer cmt = parser.findDown(ObjectContainerGroupContainer.class);
		for (ObjectContainerGroupContainer container : List.of(cmt, cmt.<ObjectContainerGroupContainer>findNext(ObjectContainerGroupContainer.class))) {
			OCDContent content = container.findDown(OCDContent.class);
			// the tree loads the node when it is expanded
			content.load();
			trees.append(AfpTrees.structure(content));
		}
		// Each content shows the kind of table its data was parsed as, which depends on the OID's
		// component id.
		assertEquals("""
				Content
				  AFP Color Management Table
				    Reset Color Mapping Table
				Content
				  AFP Resource Access Table
				    Resource Access Table
				""", trees.toString());
		// no page has a medium map: the only message
		assertEquals(List.of("INFO No medium map found; using a default medium map."), AfpFiles.takeLog());
	}
}
