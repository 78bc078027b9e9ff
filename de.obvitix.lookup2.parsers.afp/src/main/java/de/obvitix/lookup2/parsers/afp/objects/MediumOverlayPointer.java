package de.obvitix.lookup2.parsers.afp.objects;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;

import java.util.Collections;
import java.util.List;

/**
 * Pointer from a medium map (MMC) to a medium overlay; the location tells whether it is placed as
 * a medium overlay or as a PFO overlay.
 */
public class MediumOverlayPointer extends AbstractDimensionalAfpObjectPointer<Overlay> implements INamedObject, IDimensionalObject, IPointer<Overlay>, IMediumMapContent {

	public enum Location {MEDIUM, MEDIUM_PFO}

	// fields
	private Location location;


	// constructor
	public MediumOverlayPointer(MediumMap parent, L2ParentElement startElement, Overlay target, Location location) {
		super(parent, null, startElement, target);
		this.location = location;
	}


	// getter & setter
	public Location getLocation() {
		return location;
	}

	public void setLocation(Location location) {
		// Changing the location does not change getType, which reads only the target.
		this.location = location;
	}

	@Override
	public String getType() {
		// Both locations (MEDIUM and MEDIUM_PFO) are medium overlays.
		return "Medium " + target.getLabel();
	}


	// hierarchie functionality		
	@Override
	public boolean hasChildren() {
		// A pointer is always a leaf. The contents of the target overlay are not listed as its
		// children.
		return false;
	}

	@Override
	public List<L2DOMObject> getChildren() {
		return Collections.emptyList();
	}

	/**
	 * The tree view follows hasChildren and getChildren unchanged.
	 */
	public boolean hasTreeChildren() {
		return hasChildren();
	}

	public List<L2DOMObject> getTreeChildren() {
		return getChildren();
	}
}
