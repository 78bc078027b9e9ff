/*
 * Wraps one MediaDestination with a long local identifier, showing it as the single child of a
 * node labelled after it and passing search text straight through to it.
 */
package de.obvitix.lookup2.parsers.afp.objects;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;

import java.util.Arrays;
import java.util.List;

public class MediaDestinationMapping extends AbstractAfpObject implements IMapping<MediaDestination> {
	private final MediaDestination mappedObject;
	private final long localIdentifier;

	public MediaDestinationMapping(L2DOMObject parent, L2ParentElement startElement, MediaDestination mappedObject, long localIdentifier) {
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
		// With destination label "Media Destination: D1", both type and label read "Media
		// Destination: D1 Mapping".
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
	public MediaDestination getMappedObject() {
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
}
