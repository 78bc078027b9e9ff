/*
 * A tree node for one resource object type that holds the resources of that type and shows them as
 * its children. Its label gives the type's description and how many resources it holds, and
 * equality rests on the type and the resource list together.
 */
package de.obvitix.lookup2.parsers.afp.objects;

import de.obvitix.lookup2.parsers.afp.ResourceObjectTypes;
import de.obvitix.lookup2.parsers.afp.decorators.PetrolBoldDecorator;
import de.obvitix.lookup2.parsers.afp.modca.TraversableForMetadata;
import de.obvitix.lookup2.parsers.api.L2Decorator;
import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;
import de.obvitix.lookup2.parsers.impl.objects.AbstractEmptyDOMObject;

import org.eclipse.swt.graphics.Image;

import java.util.ArrayList;
import java.util.List;

public class ResourceRegistryObjectType extends AbstractEmptyDOMObject implements TraversableForMetadata {

	private ResourceObjectTypes objectType;
	private List<IResourceContainer> resourceList;

	public ResourceRegistryObjectType(L2DOMObject parentObject, Image image, ResourceObjectTypes objectType,
			List<IResourceContainer> resourceList) {
		super(parentObject, image);

		this.objectType = objectType;
		this.resourceList = resourceList;
	}

	@Override
	public boolean hasChildren() {
		// Reports children even when the resource list is empty.
		return true;
	}

	@Override
	public List<L2DOMObject> getChildren() {
		// A new list is returned on each call, so callers that change it leave the stored
		// resources untouched.
		return new ArrayList<>(this.resourceList);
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
		// With three resources the label is the description followed by " (3)".
		return this.objectType.getDescription() + " (" + this.resourceList.size() + ")";
	}

	public L2Decorator getDecorator() {
		return PetrolBoldDecorator.INSTANCE;
	}

	public ResourceObjectTypes getObjectType() {
		return this.objectType;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((this.objectType == null) ? 0 : this.objectType.hashCode());
		result = prime * result + ((this.resourceList == null) ? 0 : this.resourceList.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null || getClass() != obj.getClass()) {
			return false;
		}
		final ResourceRegistryObjectType other = (ResourceRegistryObjectType) obj;
		// Types are compared by identity, as the grouping in the parent node does.
		if (this.objectType != other.objectType) {
			return false;
		}
		if (this.resourceList == null) {
			if (other.resourceList != null) {
				return false;
			}
		} else if (!this.resourceList.equals(other.resourceList)) {
			return false;
		}
		return true;
	}

}
