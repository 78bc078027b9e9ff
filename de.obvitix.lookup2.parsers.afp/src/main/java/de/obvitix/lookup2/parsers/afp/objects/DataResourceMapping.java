/*
 * Links a data resource to a local identifier as a tree node with one child, and names the node
 * after the resource's label.
 */
package de.obvitix.lookup2.parsers.afp.objects;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;

import java.util.Arrays;
import java.util.List;

/**
 * Ties a data resource (object container) to the local identifier it is referenced by in the enclosing map.
 */
public class DataResourceMapping extends AbstractAfpObject implements IMapping<DataResource> {
	private final DataResource mappedObject;
	private final long localIdentifier;

	public DataResourceMapping(L2DOMObject parent, L2ParentElement startElement, DataResource mappedObject, long localIdentifier) {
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
		// Example: a resource labelled R yields "R Mapping", and getLabel returns the same text.
		return mappedObject.getLabel() + " Mapping";
	}

	@Override
	public boolean hasChildren() {
		// True exactly when a resource is mapped.
		return mappedObject != null;
	}

	@Override
	public List<L2DOMObject> getChildren() {
		// Returns a fixed-size list with the single resource. Call hasChildren first, because a
		// null resource is not filtered out of this list.
		return Arrays.asList(mappedObject);
	}
	
	public boolean hasTreeChildren() {
		return hasChildren();
	}

	public List<L2DOMObject> getTreeChildren() {
		return getChildren();
	}
	
	@Override
	public DataResource getMappedObject() {
		return this.mappedObject;
	}

	@Override
	public long getLocalIdentifier() {
		return this.localIdentifier;
	}
}
