/*
 * Binds an overlay to a numeric local identifier as a tree node whose single child is the overlay
 * itself. The label, type and search text all come from the overlay.
 */
package de.obvitix.lookup2.parsers.afp.objects;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;

import java.util.Arrays;
import java.util.List;

public class PageOverlayMapping extends AbstractAfpObject implements IMapping<Overlay> {

	// fields
	private final Overlay mappedObject;
	private final long localIdentifier;
	
	
	// constructor
	public PageOverlayMapping(L2DOMObject parent, L2ParentElement startElement, Overlay mappedObject, long localIdentifier) {
		super(parent, null, startElement);
		this.mappedObject = mappedObject;
		this.localIdentifier = localIdentifier;
	}
	
	
	// getter & setter
	@Override
	public String getLabel() {
		return getType();
	}
	
	@Override
	public String getType() {
		// With an overlay labelled "A" the type reads "A Mapping", and getLabel returns the same
		// text.
		return mappedObject.getLabel() + " Mapping";
	}

	
	// hierarchie functionality		
	@Override
	public boolean hasChildren() {
		if(mappedObject != null) return true;
		return false;
	}
	
	@Override
	public List<L2DOMObject> getChildren() {
		// Returns a fixed-size one-element list holding the overlay.
		return Arrays.asList(mappedObject);
	}
	
	public boolean hasTreeChildren() {
		return hasChildren();
	}
	
	public List<L2DOMObject> getTreeChildren() {
		return getChildren();
	}

	
	// IMapping
	@Override
	public Overlay getMappedObject() {
		return mappedObject;
	}
	
	@Override
	public long getLocalIdentifier() {
		return localIdentifier;
	}
	
	
	// methods
	public boolean equalsOther(PageOverlayMapping other) {
		// Two mappings match when their labels and local identifiers agree. This holds even when
		// they are different objects or wrap different overlay instances with equal labels.
		if(!other.getLabel().equals(getLabel())) return false;
		if(other.getLocalIdentifier() != this.getLocalIdentifier()) return false;
		return true;
	}

	@Override
	public String searchableString() {
		// Search text is the overlay's own, with nothing added.
		return this.mappedObject.searchableString();
	}
}
