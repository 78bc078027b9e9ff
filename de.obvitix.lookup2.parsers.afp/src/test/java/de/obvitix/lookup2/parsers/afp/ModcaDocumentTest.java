/*
 * Drives the AFP parser through AfpFiles on byte streams built from Inputs helpers or from raw
 * structured fields, then checks what it produced: the structure tree and object tree as indented
 * text from AfpTrees, counts on the ModcaDOM, markers, searchable field strings and the log. Each
 * test that checks the log first drains it with AfpFiles.takeLog, so only its own parse's messages
 * are compared. The concurrency test starts four parses at once, waits on the job manager, and
 * compares each tree with the tree of a single open.
 */
package de.obvitix.lookup2.parsers.afp;

import static de.obvitix.lookup2.parsers.afp.Inputs.O1OVL001;
import static de.obvitix.lookup2.parsers.afp.Inputs.document;
import static de.obvitix.lookup2.parsers.afp.Inputs.ipo;
import static de.obvitix.lookup2.parsers.afp.Inputs.page;
import static de.obvitix.lookup2.parsers.afp.Inputs.printFile;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.obvitix.lookup2.parsers.afp.modca.records.MDRRG;
import de.obvitix.lookup2.parsers.afp.objects.ModcaDOM;
import de.obvitix.lookup2.parsers.afp.triplets.fields.FQName;
import de.obvitix.lookup2.parsers.afp.triplets.records.T01CCSID;
import de.obvitix.lookup2.parsers.afp.triplets.records.T01GCSGID;
import de.obvitix.lookup2.parsers.api.L2Element;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.L2Parser;
import de.obvitix.lookup2.parsers.api.L2RootElement;
import de.obvitix.lookup2.parsers.api.Marker;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.jobs.Job;
import org.junit.jupiter.api.Test;

/** Job: parse a MO:DCA document and a print file with a resource group into both trees. */
class ModcaDocumentTest {

	@Test
	void aDocumentGivesItsStructureTreeObjectsTreeAndOnePhysicalPage() throws Exception {
		// Drains messages left by earlier tests, so the log asserted at the end holds only what
		// this parse wrote.
		AfpFiles.takeLog();
		// The "afp" type picks the MO:DCA config, which gives the "AFP MO:DCA" root seen in the
		// structure tree below.
		L2RootElement root = AfpFiles.open(document(page(Inputs.NOP_AND_TEXT)), "afp");

		// LOADED shows that open returned only after parsing had finished, so the trees below are
		// complete.
		assertEquals(L2Element.State.LOADED, root.getState());
		L2Parser parser = root.getRootParser();
		// The text split of the page content into a PTOCA container with structured fields and
		// control sequences appears only in this tree, not in the object tree.
		assertEquals("""
				AFP MO:DCA
				  Document Group
				    BDT
				    Page
				      BPG
				      Active Environment Group
				        BAG
				        PGD
				        PTD-2
				        EAG
				      NOP
				      Presentation Text
				        BPT
				        PTOCA Container
				          Structured Fields
				            PTX
				          Control Sequences
				        EPT
				      EPG
				    EDT
				""", AfpTrees.structure((L2ParentElement) parser));
		// The print file and the index-and-document level are marked virtual because the input
		// starts at the document and has no print file of its own.
		assertEquals("""
				ModcaDOM Root
				  VirtualPrintFile Print File (virtual)
				    VirtualIndexAndDocument Index & Document (virtual)
				      Document Document: DOC00001 (1)
				        VariablePage Page 1: PAGE0001
				          VirtualMetadata Metadata
				          TextMajorText Presentation Text: PTX00001
				""", AfpTrees.objects(parser.getRootObject()));
		// without a form map the default medium map puts the page simplex on one sheet
		ModcaDOM dom = (ModcaDOM) parser.getRootObject();
		// A single physical page must map to a single sheet with a single side, as the comment
		// above says.
		assertEquals(1, dom.getPhysicalPages().size());
		assertEquals(1, dom.getSheets().size());
		assertEquals(1, dom.getSheetSides().size());
		// The default medium map is the only reason for a log line; any parse error would add a
		// line and fail this list comparison.
		assertEquals(List.of("INFO No medium map found; using a default medium map."), AfpFiles.takeLog());
	}

	@Test
	void aPrintFileRegistersTheResourcesOfItsResourceGroupForThePages() throws Exception {
		AfpFiles.takeLog();
		// Here the bytes start at a print file whose resource group carries the overlay that the
		// page's IPO names.
		L2RootElement root = AfpFiles.open(printFile(ipo(O1OVL001)), "afp");

		L2Parser parser = root.getRootParser();
		assertEquals("""
				AFP MO:DCA
				  Print File Group
				    BPF
				    Resource Group
				      BRG
				      Resource
				        BRS
				          BRS Triplet Container
				            [21]
				        Overlay
				          BMO
				          Active Environment Group
				            BAG
				            PGD
				            PTD-2
				            EAG
				          EMO
				        ERS
				      ERG
				    Document Group
				      BDT
				      Page
				        BPG
				        Active Environment Group
				          BAG
				          PGD
				          PTD-2
				          EAG
				        IPO
				        EPG
				      EDT
				    EPF
				""", AfpTrees.structure((L2ParentElement) parser));
		// The registry lists the overlay found in the resource group, and the page's overlay
		// pointer shows the resolved overlay after the arrow rather than the bare name.
		assertEquals("""
				ModcaDOM Root
				  ResourceRegistry Resource Registry
				    ResourceRegistryObject O1OVL001
				      ResourceRegistryObject Overlay: O1OVL001
				  PrintFile Print File: PF000001
				    ResourceGroup Resource Group: RG000001
				      EmbeddedResource O1OVL001
				    VirtualIndexAndDocument Index & Document (virtual)
				      Document Document: DOC00001 (1)
				        VariablePage Page 1: PAGE0001
				          PageOverlayPointer → Overlay: O1OVL001
				""", AfpTrees.objects(parser.getRootObject()));
		assertEquals(1, ((ModcaDOM) parser.getRootObject()).getPhysicalPages().size());
		assertEquals(List.of("INFO No medium map found; using a default medium map."), AfpFiles.takeLog());
	}

	@Test
	void anOverlayWithoutBeginNameIsClosedByItsNamedEndAndTheFileIsReadOn() throws Exception {
		AfpFiles.takeLog();
		// Built field by field rather than from Inputs helpers, so that one begin field can carry
		// no data while its matching end carries O1OVL001.
		byte[] file = AfpFiles.concat(
				AfpFiles.sf("D3A8A5", "D7C6F0F0F0F0F0F1"),
				AfpFiles.sf("D3A8C6", "D9C7F0F0F0F0F0F1"),
				AfpFiles.sf("D3A8CE", O1OVL001 + " 0000 0A21FC00000000000000"),
				AfpFiles.sf("D3A8DF", ""), Inputs.AEG, AfpFiles.sf("D3A9DF", O1OVL001),
				AfpFiles.sf("D3A9CE", O1OVL001),
				AfpFiles.sf("D3A9C6", "D9C7F0F0F0F0F0F1"),
				document(page(ipo(O1OVL001))),
				AfpFiles.sf("D3A9A5", "D7C6F0F0F0F0F0F1"));
		// Structure only; the checks below test where the tree continues after the mismatched
		// names.
		String tree = AfpTrees.structure((L2ParentElement) AfpFiles.open(file, "afp").getRootParser());

		// the name check only logs the mismatch; the resource group, the document and EPF follow
		assertTrue(tree.contains("          EMO\n        ERS\n      ERG\n") && tree.endsWith("        IPO\n        EPG\n      EDT\n    EPF\n"), tree);
		// The mismatch message comes before the medium map message, and the expected line is
		// matched verbatim, '{}' included.
		assertEquals(List.of("INFO The end name 'O1OVL001' does not match the begin name '{}'.",
				"INFO No medium map found; using a default medium map."), AfpFiles.takeLog());
	}

	@Test
	void fullyQualifiedNamesOfAnUnknownFormatAndOfAnOidOutsideAnObjectContainerAreShown() throws Exception {
		// BDT with an FQN (type 01) of format 30, which is not defined; a page whose environment group
		// holds an MDR naming a data object by OID (FQN type DE, format 10)
		byte[] file = AfpFiles.concat(AfpFiles.sf("D3A8A8", "C4D6C3F0F0F0F0F1 0000 0C020130C1C2C3C4C5C6C7C8"),
				AfpFiles.sf("D3A8AF", "D7C1C7C5F0F0F0F1"), AfpFiles.sf("D3A8C9", ""),
				AfpFiles.sf("D3ABC3", "000F 0D02DE10 06072B120004010105"),
				AfpFiles.sf("D3A6AF", "00 00 3840 3840 002FD0 003DE0 000000"),
				AfpFiles.sf("D3B19B", "00 00 3840 3840 002FD0 003DE0 0000"),
				AfpFiles.sf("D3A9C9", ""), AfpFiles.sf("D3A9AF", "D7C1C7C5F0F0F0F1"), AfpFiles.sf("D3A9A8", "C4D6C3F0F0F0F0F1"));
		L2ParentElement parser = (L2ParentElement) AfpFiles.open(file, "afp").getRootParser();

		String tree = AfpTrees.structure(parser);
		// The page ends right after its environment group, so the unknown FQN format and the OID
		// do not stop the parse early.
		assertTrue(tree.endsWith("        EAG\n      EPG\n    EDT\n"), tree);
		// findDown returns the first FQName below the root, expected here to be the one on the
		// begin document field at the front of the file.
		FQName unknown = parser.findDown(FQName.class);
		// Searching below the MDR skips the begin document's FQName and reaches the one that names
		// the object by OID.
		FQName oid = parser.findDown(MDRRG.class).findDown(FQName.class);
		// Both fields are compared in one string, so a single failure shows both renderings.
		assertEquals("Fully Qualified Name;ABCDEFGH | Object ID;{1.3.18.0.4.1.1.5}",
				unknown.searchableString() + " | " + oid.searchableString());
	}

	@Test
	void fourDocumentsOpenedAtOnceAreReadWhole() throws Exception {
		AfpFiles.takeLog();
		// pages with a TLE, which no other test reads, so that its template is filled while the four are read
		byte[] tle = AfpFiles.sf("D3A090", "0C020B00C1C3C3D6E4D5E3F1 0A360000F1F2F3F4F5F6");
		List<L2RootElement> roots = new ArrayList<>();
		for (int i = 0; i < 4; i++) {
			// Each parse gets a child context of its own, and start returns without waiting for
			// the tree.
			roots.add(AfpFiles.start(document(page(tle, tle)), "afp", AfpFiles.windowContext().createChild()));
		}
		// A null family makes join wait for all jobs, so the four background parses are done
		// before their trees are read.
		Job.getJobManager().join(null, null);

		// each tree as the same document gives when it is opened alone, TLEs read whole
		String alone = AfpTrees.structure((L2ParentElement) AfpFiles.open(document(page(tle, tle)), "afp").getRootParser());
		// The reference tree must show the TLE with its triplet container and no ERROR marker,
		// otherwise equal trees would prove nothing.
		assertTrue(alone.contains("    TLE\n        TLE Triplet Container\n") && !alone.contains("ERROR"), alone);
		// All four concurrent trees must equal the tree of the lone open, so no parse may see
		// another's half-filled template.
		assertEquals(List.of(alone, alone, alone, alone), roots.stream().map(r -> AfpTrees.structure((L2ParentElement) r.getRootParser())).toList());
		// INFO lines such as the default medium map are allowed; any warning or error from the
		// concurrent reads fails.
		assertEquals(List.of(), AfpFiles.takeLog().stream().filter(m -> !m.startsWith("INFO")).toList());
	}

	/** A document whose page's EPG carries a T01 triplet (not allowed on an end field) with this body after TID 01. */
	private static L2ParentElement endPageWithT01(String t01) throws Exception {
		// The end page field carries its name and then one triplet of length 06 with id 01, so the
		// body passed in must be exactly four bytes, two for each half.
		byte[] page = AfpFiles.concat(AfpFiles.sf("D3A8AF", "D7C1C7C5F0F0F0F1"), Inputs.AEG,
				AfpFiles.sf("D3A9AF", "D7C1C7C5F0F0F0F1 0601" + t01));
		return (L2ParentElement) AfpFiles.open(document(page), "afp").getRootParser();
	}

	@Test
	void t01TripletsOnAnEndPageAreMarkedAsNotAllowedThere() throws Exception {
		AfpFiles.takeLog();
		// GCSGID 0, CCSID 500; GCSGID 697, CPGID 500
		T01CCSID ccsid = endPageWithT01("0000 01F4").findDown(T01CCSID.class);
		// The first body's zero first half is expected to be read as a T01CCSID, the second's
		// non-zero one as a T01GCSGID.
		T01GCSGID gcsgid = endPageWithT01("02B9 01F4").findDown(T01GCSGID.class);

		// List.of over the returned marker array makes contains usable on it.
		assertTrue(List.of(ccsid.getMarkers()).contains(Marker.WARNING));
		assertTrue(List.of(gcsgid.getMarkers()).contains(Marker.WARNING));
		String info = "INFO No medium map found; using a default medium map.", warning = "WARNING Triplet X'01' is not allowed at this position.";
		// Each of the two opens logs the medium map message before the triplet warning, so the
		// four lines alternate.
		assertEquals(List.of(info, warning, info, warning), AfpFiles.takeLog());
	}
}
