package de.obvitix.lookup2.parsers.afp;

import static de.obvitix.lookup2.parsers.afp.Inputs.document;
import static de.obvitix.lookup2.parsers.afp.Inputs.page;
import static org.junit.jupiter.api.Assertions.assertEquals;

import de.obvitix.lookup2.parsers.afp.ioca.IocaParser;
import de.obvitix.lookup2.parsers.afp.modca.containers.OCDContent;
import de.obvitix.lookup2.parsers.afp.modca.containers.PTXContent;
import de.obvitix.lookup2.parsers.afp.ptoca.PtocaParser;
import de.obvitix.lookup2.parsers.api.L2ParentElement;

import org.junit.jupiter.api.Test;

/** Job: embedded objects: the PTOCA text and an IOCA image of a page are parsed by their parsers when their node opens. */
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
}
