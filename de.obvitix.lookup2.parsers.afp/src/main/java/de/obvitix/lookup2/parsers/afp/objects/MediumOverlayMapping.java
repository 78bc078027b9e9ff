/*
 * Wraps one Overlay with a long local identifier as a tree node whose single child is that
 * overlay, labelled and searched through it, and offers a loose equality check between two such
 * mappings.
 */
package de.obvitix.lookup2.parsers.afp.objects;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;

import java.util.Arrays;
import java.util.List;

public class MediumOverlayMapping extends AbstractAfpObject implements IMapping<Overlay> {
	private final Overlay mappedObject;
	private final long localIdentifier;

	public MediumOverlayMapping(L2DOMObject parent, L2ParentElement startElement, Overlay mappedObject, long localIdentifier) {
		super(parent, null, startElement);

		this.mappedObject = mappedObject;
		this.localIdentifier = localIdentifier;
	}

	@Override
	public String getLabel() {
		return getType();
	}

	@Override
	public String getType() {
		// An overlay labelled "O1" yields the label "O1 Mapping".
		return mappedObject.getLabel() + " Mapping";
	}

	@Override
	public boolean hasChildren() {
		return mappedObject != null;
	}

	@Override
	public List<L2DOMObject> getChildren() {
		return Arrays.asList(mappedObject);
	}
	
	public boolean hasTreeChildren() {
		return hasChildren();
	}

	public List<L2DOMObject> getTreeChildren() {
		return getChildren();
	}
	
	@Override
	public Overlay getMappedObject() {
		return this.mappedObject;
	}

	@Override
	public long getLocalIdentifier() {
		return this.localIdentifier;
	}
	
	@Override
	public String searchableString() {
		return mappedObject.searchableString();
	}
	
	/**
	 * Two mappings count as equal when their labels and local identifiers match, even if they wrap
	 * different Overlay instances; other must not be null, since its label is read first.
	 */
	public boolean equalsOther(MediumOverlayMapping other) {
		if (!other.getLabel().equals(getLabel())) return false;
		if (other.getLocalIdentifier() != getLocalIdentifier()) return false;
		
		return true;
	}
}
