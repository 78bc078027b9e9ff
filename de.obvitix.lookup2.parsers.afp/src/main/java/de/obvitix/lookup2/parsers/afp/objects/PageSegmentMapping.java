/*
 * Binds a page segment to a numeric local identifier as a tree node whose only child is that
 * segment. Its label, type and search text are taken from the segment.
 */
package de.obvitix.lookup2.parsers.afp.objects;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;

import java.util.Arrays;
import java.util.List;

public class PageSegmentMapping extends AbstractAfpObject implements IMapping<PageSegment> {

	// fields
	private final PageSegment mappedObject;
	private final long localIdentifier;
	
	
	// constructor
	public PageSegmentMapping(L2DOMObject parent, L2ParentElement startElement, PageSegment mappedObject, long localIdentifier) {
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
		// For a segment labelled "Page Segment: X" the type is "Page Segment: X Mapping", and
		// getLabel returns the same text.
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
		// A fixed-size list with the segment as its single element.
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
	public PageSegment getMappedObject() {
		return mappedObject;
	}
	
	@Override
	public long getLocalIdentifier() {
		return localIdentifier;
	}
	
	
	// methods

	@Override
	public String searchableString() {
		// Search text is the segment's own, with nothing added.
		return this.mappedObject.searchableString();
	}
}
