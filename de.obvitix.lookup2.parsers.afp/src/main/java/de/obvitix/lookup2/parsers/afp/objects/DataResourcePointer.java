/*
 * Places a data resource in page or page-map content as a leaf node: the resource goes to the
 * superclass as the target, and both child views are empty.
 */
package de.obvitix.lookup2.parsers.afp.objects;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;

import java.util.Collections;
import java.util.List;

/**
 * Reference to a data resource (object container). Dimensions come from the pointed-to resource through the superclass.
 */
public class DataResourcePointer extends AbstractDimensionalAfpObjectPointer<DataResource> implements INamedObject, IDimensionalObject, IPointer<DataResource>, IPageContent, IPageMapContent {
	public DataResourcePointer(L2DOMObject parent, L2ParentElement startElement, DataResource foundObject) {
		// Passes null for the image, like the other pointers.
		super(parent, null, startElement, foundObject);
	}
	
	@Override
	public boolean hasChildren() {
		return false;
	}

	@Override
	public List<L2DOMObject> getChildren() {
		return Collections.emptyList();
	}

	public boolean hasTreeChildren() {
		// The tree view reuses the DOM answer, so the node stays a leaf there as well.
		return hasChildren();
	}

	public List<L2DOMObject> getTreeChildren() {
		return getChildren();
	}
}
