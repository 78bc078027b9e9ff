package de.obvitix.lookup2.parsers.afp.objects;

import de.obvitix.lookup2.parsers.afp.ResourceObjectTypes;
import de.obvitix.lookup2.parsers.afp.decorators.BoldDecorator;
import de.obvitix.lookup2.parsers.afp.modca.TraversableForMetadata;
import de.obvitix.lookup2.parsers.api.L2Decorator;
import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;
import de.obvitix.lookup2.parsers.impl.objects.AbstractEmptyDOMObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Registry of every resource container of a document (embedded resources and virtual resource
 * files), through which include and map records resolve resources by type and name. Names are
 * matched at query time, since containers are registered before their resource object is set.
 * In the tree it shows the external (not embedded) resources grouped by type, then the embedded
 * resources.
 */
public class ResourceRegistry extends AbstractEmptyDOMObject implements TraversableForMetadata {

	/**
	 * Registration order decides which container wins when several share a type and name.
	 */
	private final List<IResourceContainer> resources = new ArrayList<>();

	private final ResourceRegistryExternalObjects externalObjects;

	public ResourceRegistry(ModcaDOM domRoot) {
		super(domRoot, null);
		this.externalObjects = new ResourceRegistryExternalObjects(this, null);
	}

	public void addResource(IResourceContainer resourceContainer) {
		resources.add(resourceContainer);
		// The external list is rebuilt in full after every change, so it always follows resources.
		updateExternalObjects();
	}

	public void removeResource(IResourceContainer resourceContainer) {
		resources.remove(resourceContainer);
		updateExternalObjects();
	}

	/**
	 * Looks up the resource of the given type by identifier or alternate identifier. An embedded
	 * resource wins over a virtual resource file of the same name.
	 *
	 * @return the resource, or null if no container of that name holds one
	 */
	public IResource getResourceObject(ResourceObjectTypes objectType, String identifier) {
		IResource external = null;
		// One pass: the first embedded match returns at once; otherwise the first external match
		// seen is kept.
		for (IResourceContainer container : resources) {
			if (container.getObjectType() == objectType && matches(container, identifier)
					&& container.getResourceObject() != null) {
				if (container.isEmbedded()) {
					return container.getResourceObject();
				}
				if (external == null) {
					external = container.getResourceObject();
				}
			}
		}
		return external;
	}

	/**
	 * @return the containers of the given type by identifier, in registration order (the first
	 *         container of an identifier is kept)
	 */
	public Map<String, IResourceContainer> getByType(ResourceObjectTypes objectType) {
		Map<String, IResourceContainer> result = new LinkedHashMap<>();
		for (IResourceContainer container : resources) {
			if (container.getObjectType() == objectType) {
				// LinkedHashMap accepts a null key, so containers without an identifier are
				// grouped under null.
				result.putIfAbsent(container.getIdentifier(), container);
			}
		}
		return result;
	}

	private static boolean matches(IResourceContainer container, String identifier) {
		// A null identifier never matches, not even a container whose own identifier is null.
		if (identifier == null) {
			return false;
		}
		if (identifier.equals(container.getIdentifier())) {
			return true;
		}
		List<String> alternates = container.alternateIdentifiers();
		return alternates != null && alternates.contains(identifier);
	}

	private void updateExternalObjects() {
		List<IResourceContainer> external = new ArrayList<>();
		for (IResourceContainer container : resources) {
			if (!container.isEmbedded()) {
				external.add(container);
			}
		}
		externalObjects.setResourcesList(external);
	}

	@Override
	public boolean hasChildren() {
		return !resources.isEmpty();
	}

	@Override
	public List<L2DOMObject> getChildren() {
		List<L2DOMObject> children = new ArrayList<>();
		if (externalObjects.hasChildren()) {
			children.add(externalObjects);
		}
		for (IResourceContainer container : resources) {
			// Embedded containers that are not an AbstractAfpObject get no node here.
			if (container.isEmbedded() && container instanceof AbstractAfpObject) {
				// A new wrapper is built on each call, so nodes from separate calls are distinct
				// objects.
				children.add(new ResourceRegistryObject(this, null, (AbstractAfpObject) container));
			}
		}
		return children;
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
		return "Resource Registry"; //$NON-NLS-1$
	}

	public L2Decorator getDecorator() {
		return BoldDecorator.INSTANCE;
	}

}
