/*
 * Leaf node that refers to an Image found elsewhere; the target is handed to the dimensional
 * pointer base class, and the node itself exposes no children.
 */
package de.obvitix.lookup2.parsers.afp.objects;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;

import java.util.Collections;
import java.util.List;

public class ImagePointer extends AbstractDimensionalAfpObjectPointer<Image> implements INamedObject, IDimensionalObject, IPointer<Image>, IPageContent, IPageMapContent {
	public ImagePointer(L2DOMObject parent, L2ParentElement startElement, Image foundObject) {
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

	/**
	 * Forwarding keeps the tree view consistent with getChildren, which is always empty.
	 */
	public boolean hasTreeChildren() {
		return hasChildren();
	}

	public List<L2DOMObject> getTreeChildren() {
		return getChildren();
	}
}
