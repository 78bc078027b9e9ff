/*
 * Leaf tree node pointing at an overlay, with a location value that decides how its type is shown;
 * it has no children of its own.
 */
package de.obvitix.lookup2.parsers.afp.objects;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;

import java.util.Collections;
import java.util.List;

public class PageOverlayPointer extends AbstractDimensionalAfpObjectPointer<Overlay> implements INamedObject, IDimensionalObject, IPointer<Overlay>, IPageContent, IMediumMapContent {

	/**
	 * The location can be changed through setLocation and is read by getType on each call.
	 */
	public enum Location {PMC, PAGE, PMC_PFO}

	// fields
	private Location location;


	// constructor
	public PageOverlayPointer(L2DOMObject parent, L2ParentElement startElement, Overlay target, Location location) {
		super(parent, null, startElement, target);
		this.location = location;
	}


	// getter & setter
	public Location getLocation() {
		return location;
	}

	public void setLocation(Location location) {
		this.location = location;
	}

	@Override
	public String getType() {
		// PMC and PMC_PFO both put "Medium " before the target's label, so a target labelled "A"
		// reads "Medium A". PAGE gives the label alone.
		switch (location) {
		case PMC:
		case PMC_PFO:
			return "Medium " + target.getLabel();
		default:
			return target.getLabel();
		}
	}


	// hierarchie functionality		
	@Override
	public boolean hasChildren() {
		// Always reports no children, so tree views show it as a leaf.
		return false;
	}

	@Override
	public List<L2DOMObject> getChildren() {
		return Collections.emptyList();
	}

	public boolean hasTreeChildren() {
		return hasChildren();
	}

	public List<L2DOMObject> getTreeChildren() {
		return getChildren();
	}
}
