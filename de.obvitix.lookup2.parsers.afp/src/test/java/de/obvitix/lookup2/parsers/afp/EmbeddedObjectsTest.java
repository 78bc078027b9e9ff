package de.obvitix.lookup2.parsers.afp;

import static de.obvitix.lookup2.parsers.afp.Inputs.document;
import static de.obvitix.lookup2.parsers.afp.Inputs.page;
import static org.junit.jupiter.api.Assertions.assertEquals;

import de.obvitix.lookup2.parsers.afp.bcoca.fields.CtrlFlgs;
import de.obvitix.lookup2.parsers.afp.cmr.containers.ICCProfileContent;
import de.obvitix.lookup2.parsers.afp.ioca.IocaParser;
import de.obvitix.lookup2.parsers.afp.modca.containers.OCDContent;
import de.obvitix.lookup2.parsers.afp.modca.containers.PTXContent;
import de.obvitix.lookup2.parsers.afp.ptoca.PtocaParser;
import de.obvitix.lookup2.parsers.api.L2Element;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.icc.ICCParser;
import de.obvitix.lookup2.parsers.impl.rich.AbstractRichField;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.jupiter.api.Test;

/** Job: embedded objects: the PTOCA text and an IOCA image of a page, an ICC profile of a CMR are parsed by their parsers when their node opens. */
class EmbeddedObjectsTest {

	@Test
	void theTextOfAPageIsParsedIntoControlSequences() throws Exception {
		L2ParentElement parser = (L2ParentElement) AfpFiles.open(document(page(Inputs.NOP_AND_TEXT)), "afp").getRootParser();
		PTXContent content = parser.findDown(PTXContent.class);

		// the tree loads the node when it is expanded
		content.load();

		assertEquals(PtocaParser.class, content.getChildren().get(0).getClass());
		// 2BD3 opens the chain: AMI 144, AMB 144, TRN "HELLO"
		assertEquals("""
				Control Sequences
				  PTOCA Parser
				    CSI Record
				      CS Container
				        AMI
				        AMB
				        TRN
				""", AfpTrees.structure(content));
		L2ParentElement trn = content.findDown(de.obvitix.lookup2.parsers.afp.ptoca.records.TRN.class);
		assertEquals(true, trn.searchableString().contains("HELLO"), trn.searchableString());
	}

	/** The control sequences of a page's text whose PTX holds these bytes, loaded as when their node opens. */
	private static PTXContent text(String ptx) throws Exception {
		return text(Inputs.AEG, ptx);
	}

	/** As {@link #text(String)}, on a page with this active environment group. */
	private static PTXContent text(byte[] aeg, String ptx) throws Exception {
		byte[] text = AfpFiles.concat(AfpFiles.sf("D3A89B", "D7E3E7F0F0F0F0F1"), AfpFiles.sf("D3EE9B", ptx),
				AfpFiles.sf("D3A99B", "D7E3E7F0F0F0F0F1"));
		byte[] page = AfpFiles.concat(AfpFiles.sf("D3A8AF", "D7C1C7C5F0F0F0F1"), aeg, text, AfpFiles.sf("D3A9AF", "D7C1C7C5F0F0F0F1"));
		PTXContent content = ((L2ParentElement) AfpFiles.open(document(page), "afp").getRootParser()).findDown(PTXContent.class);
		content.load();
		return content;
	}

	@Test
	void unchainedControlSequencesOpenAndCloseTheirGroups() throws Exception {
		// BSU 1 unchained, text "HI", ESU 1 chained to TRN "HI"; BSU 1 chained to TRN "HI", ESU 1 unchained;
		// OVS on (overstrike X'0060') chained to TRN "HI", OVS off unchained; USC on unchained, USC off chained
		for (String ptx : List.of("2BD3 03F2 01 C8C9 2BD3 03F5 01 04DA C8C9", "2BD3 03F3 01 04DA C8C9 2BD3 03F4 01 C8C9",
				"2BD3 0573 01 0060 04DA C8C9 2BD3 0572 00 0000 C8C9", "2BD3 0376 01 C8C9 2BD3 0377 00 04DA C8C9")) {
			AfpFiles.takeLog();
			String tree = AfpTrees.structure(text(ptx));
			assertEquals(List.of("INFO No medium map found; using a default medium map."), AfpFiles.takeLog(), tree);
		}
	}

	@Test
	void textAfterAnUnchainedScflIsDecodedWithTheUserEncodingItsFontIsMappedWith() throws Exception {
		// BAG, MCF-2 mapping LID 1 to the coded font C0000001 with user data in UTF-8 (T50), PGD, PTD-2, EAG
		byte[] aeg = AfpFiles.concat(AfpFiles.sf("D3A8C9", ""),
				AfpFiles.sf("D3AB8A", "0018 0C028E00C3F0F0F0F0F0F0F1 04240501 0650 0000 7807"),
				AfpFiles.sf("D3A6AF", "00 00 3840 3840 002FD0 003DE0 000000"),
				AfpFiles.sf("D3B19B", "00 00 3840 3840 002FD0 003DE0 0000"),
				AfpFiles.sf("D3A9C9", ""));
		// SCFL 1 unchained, text "HI" in UTF-8
		PTXContent content = text(aeg, "2BD3 03F0 01 4849");

		L2ParentElement freeText = content.findDown(de.obvitix.lookup2.parsers.afp.ptoca.records.TRN.class);
		assertEquals("Text", freeText.getId());
		assertEquals("HI", ((AbstractRichField<?>) freeText.getChildren().get(0)).printValue());
	}

	@Test
	void anIocaImageInAnObjectContainerIsParsedByTheIocaParser() throws Exception {
		// BOC with the IOCA FS10 object id, one OCD holding a segment: begin segment, begin image
		// content, image size 1x1 at 2400, encoding (no compression, RIDIC), IDE size 1, image data 80,
		// end image content, end segment
		String name = "C9D4C7F0F0F0F0F1";
		byte[] image = AfpFiles.concat(
				AfpFiles.sf("D3A892", name + " 18 10 00 01 0000 0000 06072B12000401 01 05 00000000000000"),
				AfpFiles.sf("D3EE92", "70 00 91 01 FF 94 09 00 0960 0960 0001 0001 95 02 03 01 96 01 01 FE92 0001 80 93 00 71 00"),
				AfpFiles.sf("D3A992", name));
		L2ParentElement parser = (L2ParentElement) AfpFiles.open(document(page(image)), "afp").getRootParser();
		OCDContent content = parser.findDown(OCDContent.class);

		content.load();

		assertEquals(IocaParser.class, content.getChildren().get(0).getClass());
		assertEquals("""
				Content
				  AFP IOCA
				    ISDF Container
				      Segment
				        Begin Segment
				          Begin Segment
				        Image Content
				          Begin Image Content
				            Begin Image Content
				          Image Size
				            Image Size
				          Image Encoding
				            Image Encoding
				          IDE Size
				            IDE Size
				          Image Data
				            Image Data
				          End Image Content
				        End Segment
				""", AfpTrees.structure(content));
	}

	@Test
	void aPdf417BarCodeWhoseControlFlagsHaveAReservedBitSetIsReadToItsEnd() throws Exception {
		// BBC, BOG, BDD (PDF417, type 1E), EOG, BDA (control flags 41, 5 symbols, 5 rows, level 1, no
		// macro control block, data "ABC"), EBC
		String name = "C2C3F0F0F0F0F0F1";
		byte[] barCode = AfpFiles.concat(AfpFiles.sf("D3A8EB", name), AfpFiles.sf("D3A8C7", name),
				AfpFiles.sf("D3A6EB", "00 00 3840 3840 0100 0100 0000 1E 00 FF FFFF 0C 0100 01 0000"),
				AfpFiles.sf("D3A9C7", name),
				AfpFiles.sf("D3EEEB", "00 0000 0000 41 05 05 01 0000 C1C2C3"),
				AfpFiles.sf("D3A9EB", name));
		L2ParentElement parser = (L2ParentElement) AfpFiles.open(document(page(barCode)), "afp").getRootParser();

		String tree = AfpTrees.structure(parser);
		assertEquals(true, tree.endsWith("            Special Functions PDF417\n        EBC\n      EPG\n    EDT\n"), tree);
		CtrlFlgs flags = parser.findDown(CtrlFlgs.class);
		assertEquals("Control flags;x'41' - (unknown)", flags.searchableString());
	}

	/** An ICC v4 profile without tags: the 128-byte header and a tag count of 0. */
	static byte[] iccProfile() {
		ByteBuffer b = ByteBuffer.allocate(132);
		b.putInt(132).put(ascii("lcms")).put(new byte[] { 4, 0x30, 0, 0 }).put(ascii("mntrRGB XYZ "));
		for (int v : new int[] { 2024, 5, 17, 12, 30, 0 }) {
			b.putShort((short) v);
		}
		b.put(ascii("acspAPPL")).putInt(0).put(ascii("OBVXTST1")).putLong(0).putInt(0);
		b.putInt(0xF6D6).putInt(0x10000).putInt(0xD32D); // D50 illuminant
		b.put(ascii("lcms")).put(new byte[16 + 28]).putInt(0);
		return b.array();
	}

	private static L2ParentElement child(L2ParentElement parent, String label) {
		return parent.getChildren().stream().filter(c -> c instanceof L2ParentElement p && label.equals(p.getLabel()))
				.map(c -> (L2ParentElement) c).findFirst().orElseThrow(() -> new AssertionError(label + " in " + parent.getLabel()));
	}

	private static byte[] ascii(String s) {
		return s.getBytes(StandardCharsets.US_ASCII);
	}

	@Test
	void anIccProfileInTheDataBlockOfAColorManagementResourceIsParsedByTheIccParser() throws Exception {
		byte[] profile = iccProfile();
		// CMR: 4-byte length, the 160-byte header (type CC), tag 3015 (BYTE, count = profile size,
		// offset 0 into the data block), the end tag, the data block holding the profile
		byte[] cmr = AfpFiles.concat(AfpFiles.hex("00000000 434D5239 0000"), new byte[16], AfpFiles.hex("00430043"), new byte[134],
				AfpFiles.hex("3015 00 05" + String.format("%08X", profile.length) + "00000000"),
				AfpFiles.hex("FFFF 0000 0000000000000000"), profile);
		ByteBuffer.wrap(cmr).putInt(cmr.length);
		AfpFiles.takeLog();
		L2ParentElement parser = (L2ParentElement) AfpFiles.open(cmr, "cmr").getRootParser();
		ICCProfileContent content = parser.findDown(ICCProfileContent.class);

		// the tree loads the node when it is expanded
		content.load();

		assertEquals(ICCParser.class, content.getChildren().get(0).getClass());
		StringBuilder header = new StringBuilder();
		L2ParentElement iccHeader = child(child((L2ParentElement) content.getChildren().get(0), "Structure"), "Header");
		for (L2Element field : iccHeader.getChildren()) {
			header.append(field.getTitle()).append(" = ").append(((AbstractRichField<?>) field).printValue()).append('\n');
		}
		// the profile's header decoded under the CMR
		for (String line : List.of("Profile version number = 4.3.0", "Date and Time = 2024-05-17T12:30Z",
				"Device Manufacturer = 'OBVX' - 4F425658", "Device Model = 'TST1' - 54535431", "Profile Creator = 'lcms' - 6C636D73")) {
			assertEquals(true, header.toString().contains(line + "\n"), header::toString);
		}
		assertEquals(List.of(), AfpFiles.takeLog());
	}
}
