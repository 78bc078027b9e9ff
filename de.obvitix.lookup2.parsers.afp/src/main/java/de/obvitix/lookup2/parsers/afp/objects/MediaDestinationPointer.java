/*
 * Leaf node in medium map content that refers to one MediaDestination, labelled with an arrow
 * before the target's label and searchable by the target's text.
 */
package de.obvitix.lookup2.parsers.afp.objects;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;

import java.util.Collections;
import java.util.List;

public class MediaDestinationPointer extends AbstractAfpObject implements IPointer<MediaDestination>, IMediumMapContent {
	private final MediaDestination target;
	
	public MediaDestinationPointer(L2DOMObject parent, L2ParentElement startElement, MediaDestination target) {
		super(parent, null, startElement);
		
		this.target = target;
	}

	@Override
	public String getLabel() {
		// For a target labelled "Media Destination: D1" this gives "→ Media Destination: D1";
		// getType itself carries no arrow.
		return "→ " + getType();
	}
	
	@Override
	public String getType() {
		return target.getLabel();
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
		return hasChildren();
	}

	public List<L2DOMObject> getTreeChildren() {
		return getChildren();
	}
	
	@Override
	public MediaDestination getTarget() {
		return this.target;
	}
	
	@Override
	public String searchableString() {
		return getTarget().searchableString();
	}
}
