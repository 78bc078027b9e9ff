/*
 * Opens a print file whose resource group holds the overlay O1OVL001 and whose single page
 * includes O1OVL001 and O1OVL002 through IPO records. The first include must resolve to the
 * embedded overlay and the second, which no resource holds, to a VirtualResourceFile. The test
 * then checks the object tree of the DOM's resource registry.
 */
package de.obvitix.lookup2.parsers.afp;

import static de.obvitix.lookup2.parsers.afp.Inputs.O1OVL001;
import static de.obvitix.lookup2.parsers.afp.Inputs.O1OVL002;
import static de.obvitix.lookup2.parsers.afp.Inputs.ipo;
import static de.obvitix.lookup2.parsers.afp.Inputs.printFile;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;

import de.obvitix.lookup2.parsers.afp.objects.EmbeddedResource;
import de.obvitix.lookup2.parsers.afp.objects.ModcaDOM;
import de.obvitix.lookup2.parsers.afp.objects.Overlay;
import de.obvitix.lookup2.parsers.afp.objects.PageOverlayPointer;
import de.obvitix.lookup2.parsers.afp.objects.VariablePage;
import de.obvitix.lookup2.parsers.afp.objects.VirtualResourceFile;
import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;

import java.util.List;

import org.junit.jupiter.api.Test;

/** Job: include records are resolved by name, to the embedded resource or to a virtual resource file. */
class LinkResolutionTest {

	@Test
	void anIncludeFindsTheEmbeddedOverlayAndAnUnknownNameAVirtualResourceFile() throws Exception {
		// The root object of an AFP file is a ModcaDOM, which holds the pages and the resource
		// registry.
		ModcaDOM dom = (ModcaDOM) AfpFiles.open(printFile(ipo(O1OVL001), ipo(O1OVL002)), "afp").getRootParser().getRootObject();

		VariablePage page = dom.getVariablePages().get(0);
		// The page's tree children are its two overlay pointers, in the order of their IPO
		// records.
		List<L2DOMObject> pointers = page.getTreeChildren();
		Overlay embedded = ((PageOverlayPointer) pointers.get(0)).getTarget();
		Overlay external = ((PageOverlayPointer) pointers.get(1)).getTarget();

		// the overlay of the resource group, the one its BMO started
		assertInstanceOf(EmbeddedResource.class, embedded.getParent());
		// The BMO record starts the embedded overlay, so the target is the overlay object, not the
		// resource wrapper.
		assertEquals("BMO", embedded.getStartElement().getId());
		// an overlay nobody holds: a virtual resource file, registered under the external objects
		assertInstanceOf(VirtualResourceFile.class, external.getParent());
		assertEquals("O1OVL002", ((VirtualResourceFile) external.getParent()).getLabel());
		// The virtual file appears under External Objects, grouped by type with a count of one,
		// while the embedded overlay is listed under its own name.
		assertEquals("""
				ResourceRegistry Resource Registry
				  ResourceRegistryExternalObjects External Objects
				    ResourceRegistryObjectType Overlay (1)
				      VirtualResourceFile O1OVL002
				  ResourceRegistryObject O1OVL001
				    ResourceRegistryObject Overlay: O1OVL001
				""", AfpTrees.objects(dom.getResourceRegistry()));
		// The registry entry and the overlay's parent are one object, not two equal ones.
		assertSame(external.getParent(), dom.getResourceRegistry().getTreeChildren().get(0).getTreeChildren().get(0).getTreeChildren().get(0));
	}
}
