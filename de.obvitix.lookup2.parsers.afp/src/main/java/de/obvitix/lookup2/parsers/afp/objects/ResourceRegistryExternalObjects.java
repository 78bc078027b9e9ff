/*
 * Groups a flat list of resource containers into one tree node per distinct object type, for a
 * tree that is traversed for metadata. The list is supplied through setResourcesList, and
 * getChildren builds the per-type nodes lazily and caches them until the list is replaced.
 */
package de.obvitix.lookup2.parsers.afp.objects;

import de.obvitix.lookup2.parsers.afp.Messages;
import de.obvitix.lookup2.parsers.afp.decorators.BoldDecorator;
import de.obvitix.lookup2.parsers.afp.modca.TraversableForMetadata;
import de.obvitix.lookup2.parsers.api.L2Decorator;
import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;
import de.obvitix.lookup2.parsers.impl.objects.AbstractEmptyDOMObject;

import org.eclipse.swt.graphics.Image;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class ResourceRegistryExternalObjects extends AbstractEmptyDOMObject implements TraversableForMetadata {

	/**
	 * Cache of the per-type child nodes; an empty list means not yet built, so getChildren
	 * rebuilds it.
	 */
	private List<L2DOMObject> children = new ArrayList<>();

	private List<IResourceContainer> resourcesList = new ArrayList<>();

	public ResourceRegistryExternalObjects(L2DOMObject parentObject, Image image) {
		super(parentObject, image);
	}

	@Override
	public boolean hasChildren() {
		return !resourcesList.isEmpty();
	}

	@Override
	public List<L2DOMObject> getChildren() {
		if (this.children.isEmpty()) {
			// Distinct object types in natural sort order each become one node holding every
			// resource of that type, e.g. resources of types A, B, A give two children, A with two
			// resources and B with one.
			this.children = resourcesList.stream().map(rc -> rc.getObjectType()).distinct().sorted()
					.map(ot -> new ResourceRegistryObjectType(this, ot.getIcon().getImage(),
							ot, resourcesList.stream().filter(rc -> rc.getObjectType() == ot)
									.collect(Collectors.toList())))
					.collect(Collectors.toList());
		}
		return this.children;
	}

	public boolean hasTreeChildren() {
		return hasChildren();
	}

	public List<L2DOMObject> getTreeChildren() {
		return getChildren();
	}

	@Override
	public String getType() {
		return null;
	}

	@Override
	public String getLabel() {
		return Messages.getString("RESOURCE_LIST_EXTERNAL_OBJECTS");
	}

	public L2Decorator getDecorator() {
		return BoldDecorator.INSTANCE;
	}

	public List<IResourceContainer> getResourcesList() {
		return resourcesList;
	}

	public void setResourcesList(List<IResourceContainer> resourcesList) {
		this.resourcesList = resourcesList;
		// Clearing the cache makes the next getChildren call regroup the new list.
		this.children.clear();
	}

}
