/*
 * Represents an AFP tag as a metadata-content node with no image, whose type and label are both
 * the fixed text "AFP Tag". It is always a leaf, so both the plain and the tree child accessors
 * report no children.
 */
package de.obvitix.lookup2.parsers.afp.objects;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;

import java.util.Collections;
import java.util.List;

/**
 * AfpTag DOM Object implementation
 */
public class AfpTag extends AbstractAfpObject implements IMetadataContent {

	public AfpTag(L2DOMObject parent, L2ParentElement startElement) {
		super(parent, null, startElement);
	}


	@Override
	public String getType() {
		return "AFP Tag"; //$NON-NLS-1$
	}

	@Override
	public String getLabel() {
		String typeLabel = getType();
		return typeLabel;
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
	 * Tree accessors forward to hasChildren and getChildren, so they also report no children.
	 */
	public boolean hasTreeChildren() {
		return hasChildren();
	}

	public List<L2DOMObject> getTreeChildren() {
		return getChildren();
	}

}
