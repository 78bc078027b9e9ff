/*
 * Stands for a medium map resource that is referenced by identifier but has no parsed resource
 * object; the real object is attached later through setResourceObject. The image, names, children
 * and all geometry are delegated to that attached object, so these methods need it set first; only
 * the start and end elements return null without it. Equality and hashing use the identifier and
 * the fixed MEDIUMMAP type. equals also matches a VirtualResourceFile with the same identifier and
 * type. createVirtual registers a new instance with its container and the resource registry and
 * marks it as the most recent object; rewind hands that role back to the parent.
 */
package de.obvitix.lookup2.parsers.afp.objects;

import de.obvitix.common.units.Dimension;
import de.obvitix.common.units.Point;
import de.obvitix.common.units.Region;
import de.obvitix.common.units.Units;
import de.obvitix.lookup2.parsers.afp.Orientation;
import de.obvitix.lookup2.parsers.afp.ResourceObjectTypes;
import de.obvitix.lookup2.parsers.afp.modca.fields.RefCSysTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;
import org.eclipse.swt.graphics.Image;

import java.util.Arrays;
import java.util.List;

/**
 * The virtual Medium Map resource objects, used for resource references to MMRs
 * without existing resource objects.
 * 
 */
public class VirtualMediumMapResource extends AbstractAfpObject implements INamedObject, IDimensionalObject,
		IFormMapContent, INamedPageGroupContent, IResourceContainer {

	private String identifier;
	/**
	 * Attached after construction; every method here that reads it without a null check requires
	 * it to be set.
	 */
	private IResource resourceObject;
	
	public VirtualMediumMapResource(L2DOMObject parent, String identifier) {
		super(parent, null, null);
		this.identifier = identifier;
	}
	
	public String getType() {
		return "Medium Map Resource (virtual)";
	}
	
	@Override
	public String getLabel() {
		return getIdentifier();
	}
	
	@Override
	public Image getImage() {
		return this.resourceObject.getImage();
	}

	@Override
	public boolean hasChildren() {
		return true;
	}

	@Override
	public List<L2DOMObject> getChildren() {
		// The tree shows the attached resource object as the single child; the returned list has a
		// fixed size.
		return Arrays.asList(this.resourceObject);
	}
	
	public boolean hasTreeChildren() {
		// In the tree view this node skips the resource object level and shows that object's
		// children directly.
		return this.resourceObject.hasChildren();
	}

	public List<L2DOMObject> getTreeChildren() {
		return this.resourceObject.getChildren();
	}
	
	@Override
	public String getIdentifier() {
		return identifier;
	}

	@Override
	public List<String> alternateIdentifiers() {
		// Assume there are no alternate Identifiers.
		return null;
	}

	@Override
	public ResourceObjectTypes getObjectType() {
		return ResourceObjectTypes.MEDIUMMAP;
	}

	@Override
	public String getTokenName() {
		return this.resourceObject.getTokenName();
	}

	@Override
	public String getLongName() {
		return this.resourceObject.getLongName();
	}

	@Override
	public boolean isEmbedded() {
		// Inside a form map, the answer comes from the form map's own parent, which is cast to a
		// resource container. Directly under a document or a named page group, the resource counts
		// as embedded; under any other parent it does not.
		if (this.getParent() instanceof FormMap) {
			return ((IResourceContainer)((FormMap)this.getParent()).getParent()).isEmbedded();
		} else if (this.getParent() instanceof Document || this.getParent() instanceof NamedPageGroup) {
			return true;
		}
		return false;
	}

	@Override
	public IResource getResourceObject() {
		return resourceObject;
	}

	@Override
	public void setResourceObject(IResource resourceObject) {
		this.resourceObject = resourceObject;
	}
	
	@Override
	public L2ParentElement getStartElement() {
		// Return the start element of the resource object
		return  this.resourceObject != null ? this.resourceObject.getStartElement() : null;
	}
	
	@Override
	public L2ParentElement getEndElement() {
		// Return the end element of the resource object
		return  this.resourceObject != null ? this.resourceObject.getEndElement() : null;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((identifier == null) ? 0 : identifier.hashCode());
		// Hashes the same fields that equals compares.
		result = prime * result + ((getObjectType() == null) ? 0 : getObjectType().hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Besides another virtual medium map resource, a virtual resource file with the same
		// identifier and object type also counts as equal.
		if (obj instanceof VirtualMediumMapResource) {
			VirtualMediumMapResource other = (VirtualMediumMapResource) obj;
			 if (this.identifier == null) {
				if (other.getIdentifier() != null)
					return false;
			} else if (!this.getIdentifier().equals(other.getIdentifier()))
				return false;
			if (this.getObjectType() == null) {
				if (other.getObjectType() != null)
					return false;
			} else if (!this.getObjectType().equals(other.getObjectType()))
				return false;
		} else if (obj instanceof VirtualResourceFile) {
			// This allows to search tree for virtual resource files as well!
			VirtualResourceFile other = (VirtualResourceFile) obj;
			if (this.identifier == null) {
				if (other.getIdentifier() != null)
					return false;
			} else if (!this.identifier.equals(other.getIdentifier()))
				return false;
			if (this.getObjectType() == null) {
				if (other.getObjectType() != null)
					return false;
			} else if (!this.getObjectType().equals(other.getObjectType()))
				return false;
		} else {
			return false;
		}
		return true;
	}

	/**
	 * Create a new instance, add it to the given container and to the
	 * resource registry and set it as the most recent object.
	 * @param mediumMapResourcesContainer The container of the new virtual resource.
	 * @param identifier The identifier of the virtual resource.
	 * @return The new virtual object to be filled.
	 */
	public static VirtualMediumMapResource createVirtual(
			IMediumMapResourcesContainer mediumMapResourcesContainer, String identifier) {
		// The container passed in becomes the parent. The order is: attach to the container, add
		// to the global resource registry, then make it the most recent object.
		VirtualMediumMapResource mediumMapResource = new VirtualMediumMapResource(mediumMapResourcesContainer, identifier);
		mediumMapResourcesContainer.addMediumMapResource(mediumMapResource);
		mediumMapResourcesContainer.getGlobalContextVariable(ResourceRegistry.class).addResource(mediumMapResource);
		// Set this object as most recent object
		mediumMapResourcesContainer.setGlobalContextVariable("MOST_RECENT_OBJECT",
			mediumMapResource);
		return mediumMapResource;
	}

	/**
	 * Rewind this object by setting its parent as the most recent object.
	 */
	public void rewind() {
		// Makes the parent the most recent object again, undoing the change made in createVirtual.
		setGlobalContextVariable("MOST_RECENT_OBJECT", getParent());
	}
	
	@Override
	public Units getBaseUnit() {
		// Each geometry getter casts the attached resource object to IDimensionalObject, so that
		// object must implement it.
		return ((IDimensionalObject) this.resourceObject).getBaseUnit();
	}

	@Override
	public Point getResolution() {
		return ((IDimensionalObject) this.resourceObject).getResolution();
	}

	@Override
	public Dimension getSize() {
		return ((IDimensionalObject) this.resourceObject).getSize();
	}

	@Override
	public Point getOrigin() {
		return ((IDimensionalObject) this.resourceObject).getOrigin();
	}

	@Override
	public Region getRegion() {
		return ((IDimensionalObject) this.resourceObject).getRegion();
	}

	@Override
	public Orientation getOrientation() {
		return ((IDimensionalObject) this.resourceObject).getOrientation();
	}

	@Override
	public Point getInnerOrigin() {
		return ((IDimensionalObject) this.resourceObject).getInnerOrigin();
	}

	@Override
	public Orientation getInnerOrientation() {
		return ((IDimensionalObject) this.resourceObject).getInnerOrientation();
	}

	@Override
	public RefCSysTpl.RefCSysValues getReferenceCoordinateSystem() {
		return ((IDimensionalObject) this.resourceObject).getReferenceCoordinateSystem();
	}

	@Override
	public boolean isSelectable() {
		return ((IDimensionalObject) this.resourceObject).isSelectable();
	}


}
