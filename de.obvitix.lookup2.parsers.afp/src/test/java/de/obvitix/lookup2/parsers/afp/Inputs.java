package de.obvitix.lookup2.parsers.afp;

import static de.obvitix.lookup2.parsers.afp.AfpFiles.concat;
import static de.obvitix.lookup2.parsers.afp.AfpFiles.sf;

/** The byte inputs of the AFP tests, built from structured fields (5A framing). */
final class Inputs {

	/** BAG, PGD 8.5x11in at 1440, PTD(2), EAG. */
	static final byte[] AEG = concat(
			sf("D3A8C9", ""),
			sf("D3A6AF", "00 00 3840 3840 002FD0 003DE0 000000"),
			sf("D3B19B", "00 00 3840 3840 002FD0 003DE0 0000"),
			sf("D3A9C9", ""));

	/** NOP "HINT", then BPT, PTX (AMI 144, AMB 144, TRN "HELLO"), EPT. */
	static final byte[] NOP_AND_TEXT = concat(
			sf("D3EEEE", "C8C9D5E3"),
			sf("D3A89B", "D7E3E7F0F0F0F0F1"),
			sf("D3EE9B", "2BD3 04C70090 04D30090 07DAC8C5D3D3D6"),
			sf("D3A99B", "D7E3E7F0F0F0F0F1"));

	/** BPG PAGE0001, the AEG, the content, EPG. */
	static byte[] page(byte[]... content) {
		// BPG and EPG carry the same page name; a differing end name would only be logged, as the
		// test of an unnamed overlay shows.
		return concat(sf("D3A8AF", "D7C1C7C5F0F0F0F1"), AEG, concat(content), sf("D3A9AF", "D7C1C7C5F0F0F0F1"));
	}

	/** BDT DOC00001, the pages, EDT. */
	static byte[] document(byte[]... pages) {
		// The document name is the same in BDT and EDT, so the name check logs nothing for the
		// document.
		return concat(sf("D3A8A8", "C4D6C3F0F0F0F0F1"), concat(pages), sf("D3A9A8", "C4D6C3F0F0F0F0F1"));
	}

	/** IPO of the overlay with this 8-character EBCDIC name (hex) at 0,0. */
	static byte[] ipo(String name) {
		// The name must be 16 hex digits, the 8 bytes the javadoc speaks of; it is prepended
		// unchanged.
		return sf("D3AFD8", name + " 000000 000000 0000");
	}

	/**
	 * Only this overlay is held by the resource group of printFile; an IPO of O1OVL002 finds no
	 * holder and resolves to a virtual resource file.
	 */
	static final String O1OVL001 = "D6F1D6E5D3F0F0F1";
	static final String O1OVL002 = "D6F1D6E5D3F0F0F2";

	/** T3: print file with a resource group holding the overlay O1OVL001, and a document whose page includes these. */
	static byte[] printFile(byte[]... pageContent) {
		// The resource group comes before the document, so its overlay is already registered when
		// the page's IPO is read.
		return concat(
				sf("D3A8A5", "D7C6F0F0F0F0F0F1"),
				sf("D3A8C6", "D9C7F0F0F0F0F0F1"),
				sf("D3A8CE", O1OVL001 + " 0000 0A21FC00000000000000"),
				sf("D3A8DF", O1OVL001), AEG, sf("D3A9DF", O1OVL001),
				sf("D3A9CE", O1OVL001),
				sf("D3A9C6", "D9C7F0F0F0F0F0F1"),
				document(page(pageContent)),
				sf("D3A9A5", "D7C6F0F0F0F0F0F1"));
	}

	private Inputs() {
	}
}
