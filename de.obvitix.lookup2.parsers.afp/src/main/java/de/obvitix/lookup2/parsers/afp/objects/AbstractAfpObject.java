/*
 * Base class for AFP tree objects that turns an object's links into a nested properties table for
 * display. getPropertiesTableData checks which container interfaces the object, and the resource
 * object it may wrap, implement. It then collects comments, indices, metadata, consumers, mappings
 * and pointers under heading entries. Subclasses can add a dimensional node through the
 * addDimensionalValues hook, and toDpi helps them express resolutions in dots per inch.
 */
package de.obvitix.lookup2.parsers.afp.objects;

import de.obvitix.common.MiscUtils;
import de.obvitix.common.units.Point;
import de.obvitix.common.units.Units;
import de.obvitix.lookup2.parsers.afp.Messages;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;
import de.obvitix.lookup2.parsers.impl.objects.AbstractDOMObject;
import de.obvitix.lookup2.parsers.impl.objects.PropertiesTableEntry;
import de.obvitix.lookup2.parsers.impl.objects.PropertiesTableEntryHeading;
import de.obvitix.lookup2.parsers.impl.objects.PropertiesTableEntryLocalID;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.swt.graphics.Image;

public abstract class AbstractAfpObject extends AbstractDOMObject {
	
	/**
	 * C'tor.
	 * @param parent
	 * @param image
	 */
	public AbstractAfpObject(L2DOMObject parent, Image image, L2ParentElement thisElement) {
		// Passes all arguments straight to AbstractDOMObject; this class keeps no state of its own
		// beyond the comparator field.
		super(parent, image, thisElement);
	}

	/**
	 * Returns the elements of the list that are instances of the given class (see
	 * {@link MiscUtils#reduceList(List, Class)}).
	 */
	protected static <T> List<T> reduceList(List<?> list, Class<?> clazz) {
		// The type parameter T is not checked against clazz, so the caller must pick a T that
		// matches the filtered class.
		return MiscUtils.reduceList(list, clazz);
	}

	/**
	 * Walks up the parent chain recursively while each parent is an AbstractAfpObject. It returns
	 * null as soon as a parent is not one, including a null parent, unless a subclass overrides
	 * this to end the recursion.
	 */
	public Document getAfpDocument() {
		if (getParent() instanceof AbstractAfpObject)
			return ((AbstractAfpObject) getParent()).getAfpDocument();
		return null;
	}

	/**
	 * Builds the table in two phases: resource-level and element-level links first go into the
	 * pointers, mappings and users lists, and only after that are the headings for these lists
	 * created. The root heads the following groups, each only if non-empty: comments, indices,
	 * metadata objects, medium map, whatever addDimensionalValues adds, mappings, pointers, users.
	 */
	@Override
	public PropertiesTableEntry getPropertiesTableData() {
		// The root is an invisible container with no name, value or reference; only its children
		// are shown.
		PropertiesTableEntry rootEntry = new PropertiesTableEntry(null, null, null, null);
		List<PropertiesTableEntry> pointers = new ArrayList<PropertiesTableEntry>();
		List<PropertiesTableEntry> mappings = new ArrayList<PropertiesTableEntry>();
		List<PropertiesTableEntry> users = new ArrayList<PropertiesTableEntry>();
		// Links recorded on the wrapped resource object are shown for its container element too,
		// alongside any links the element itself holds further down.
		if (this instanceof IResourceContainer) {
			/*
			 * Add all comments from resource.
			 */
			if (((IResourceContainer) this).getResourceObject() instanceof ICommentsContainer) {
				List<Comment> comments = ((ICommentsContainer) ((IResourceContainer) this).getResourceObject()).getComments();
				if (comments != null && !comments.isEmpty()) {
					PropertiesTableEntryHeading commentsEntry = new PropertiesTableEntryHeading(rootEntry, Messages.getString("PROPERTIES_TABLE_ENTRY_COMMENTS"));
					for (Comment comment : comments) {
						String commentName = comment.getType();
						switch (comment.getPosition()) {
							case BEFORE_PAGE:
								commentName = commentName + " (before page)";
								break;
							case ON_PAGE:
								commentName = commentName + " (on page)";
								break;
							case AFTER_PAGE:
								commentName = commentName + " (after page)";
								break;
							// Positions not listed above leave the comment type as the bare name.
							default:
								break;
						}
						commentsEntry.addChild(new PropertiesTableEntry(commentsEntry, commentName, comment.getText(), comment.getStartElement()));
					}
					rootEntry.addChild(commentsEntry);
				}
			}
			/*
			 * Add all indices on resource.
			 */
			if (((IResourceContainer) this).getResourceObject() instanceof IIndicesContainer) {
				List<Index> indices = ((IIndicesContainer) ((IResourceContainer) this).getResourceObject()).getIndices();
				if (indices != null && !indices.isEmpty()) {
					PropertiesTableEntryHeading indicesEntry = new PropertiesTableEntryHeading(rootEntry, Messages.getString("PROPERTIES_TABLE_ENTRY_INDICES"));
					for (Index index : indices) {
						indicesEntry.addChild(new PropertiesTableEntry(indicesEntry, index.getAttributeName(), index.getAttributeValue(), index.getStartElement()));
					}
					rootEntry.addChild(indicesEntry);
				}
			}
			/*
			 * Add all metadata objects of the resource.
			 */
			if (((IResourceContainer) this).getResourceObject() instanceof IMetadataObjectContainer) {
				List<MetadataObject> metadataObjects = ((IMetadataObjectContainer) ((IResourceContainer) this).getResourceObject()).getMetadataObjects();
				if (metadataObjects != null && !metadataObjects.isEmpty()) {
					PropertiesTableEntryHeading xmpElementsEntry = new PropertiesTableEntryHeading(rootEntry,
							Messages.getString("PROPERTIES_TABLE_ENTRY_METADATA_OBJECTS"));
					for (MetadataObject element : metadataObjects) {
						xmpElementsEntry.addChild(new PropertiesTableEntry(xmpElementsEntry, element.getType(), element.getLabel(), element));
					}
					rootEntry.addChild(xmpElementsEntry);
				}
			}
			/*
			 * Add all resources which are using current resource.
			 */
			if ((((IResourceContainer) this).getResourceObject() != null) && (((IResourceContainer) this).getResourceObject().getConsumers() != null) && (!((IResourceContainer) this).getResourceObject().getConsumers().isEmpty())) {
				// A consumer that is itself an IResource is shown through its parent element,
				// labelled by the parent's label, so selecting the row navigates to the containing
				// element.
				for (int i = 0; i < ((IResourceContainer) this).getResourceObject().getConsumers().size(); i++) {
					IResourceUser user = ((IResourceContainer) this).getResourceObject().getConsumers().get(i);
					if (user instanceof IResource)
						users.add(new PropertiesTableEntry(null, user.getType(), user.getParent().getLabel(), user.getParent()));
					else
						users.add(new PropertiesTableEntry(null, user.getType(), user.getLabel(), user));
				}
			}
			/*
			 * Add all resources which are current resource mapping to. Some resources maps the
			 * current to more than once, so we have to set up a map based on objects and their
			 * local ids.
			 */
			if (((IResourceContainer) this).getResourceObject() instanceof IMappingsContainer) {
				List<IMapping<?>> mappedObjects = ((IMappingsContainer) ((IResourceContainer) this).getResourceObject()).getMappings();
				if (mappedObjects != null && !mappedObjects.isEmpty()) {
					// Groups mappings by target resource, so a resource mapped several times
					// yields one row. For example, mappings to R with local ids 1 and 3 give R ->
					// [1, 3].
					Map<IResource, List<Long>> mappedResources = new HashMap<IResource, List<Long>>();
					for (int i = 0; i < mappedObjects.size(); i++) {
						IMapping<?> mapping = mappedObjects.get(i);
						// The first mapping to a resource creates its list; later ones only append
						// their local id.
						if (!mappedResources.keySet().contains(mapping.getMappedObject()))
							mappedResources.put(mapping.getMappedObject(), new ArrayList<Long>(2));
						mappedResources.get(mapping.getMappedObject()).add(mapping.getLocalIdentifier());
					}
					for (Map.Entry<IResource, List<Long>> entry : mappedResources.entrySet()) {
						// Assumes the mapped resource's parent is an IResourceContainer, because
						// its identifier is shown; otherwise the cast throws ClassCastException.
						// HashMap order is arbitrary here, and the later sort sets the display
						// order.
						mappings.add(new PropertiesTableEntryLocalID(null, entry.getKey().getType(), ((IResourceContainer) entry.getKey().getParent()).getIdentifier(), entry.getKey().getParent(),
								entry.getValue()));
					}
				}
			}
			/*
			 * Add all resources which are current resource pointing to.
			 */
			if (((IResourceContainer) this).getResourceObject() instanceof IPointersContainer) {
				List<IPointer<?>> includedObjects = ((IPointersContainer) ((IResourceContainer) this).getResourceObject()).getPointers();
				if (includedObjects != null && !includedObjects.isEmpty()) {
					for (int i = 0; i < includedObjects.size(); i++) {
						// Resource targets are shown through their parent container's identifier
						// and referenced by that parent; other targets are shown and referenced
						// directly.
						IPointer<?> pointer = includedObjects.get(i);
						/*
						 * Add the parent resource if target is a resource.
						 */
						if (pointer.getTarget() instanceof IResource)
							pointers.add(new PropertiesTableEntry(null, pointer.getTarget().getType(), ((IResourceContainer) pointer.getTarget().getParent()).getIdentifier(), pointer.getTarget().getParent()));
						else
							pointers.add(new PropertiesTableEntry(null, pointer.getTarget().getType(), pointer.getTarget().getIdentifier(), pointer.getTarget()));
					}
				}
			}
		}
		/*
		 * Add all resources which are using current resource.
		 */
		if ((this instanceof IResource) && (((IResource) this).getConsumers() != null) && (!((IResource) this).getConsumers().isEmpty())) {
			// Same consumer rule as for the wrapped resource, applied when this object is itself a
			// resource.
			for (int i = 0; i < ((IResource) this).getConsumers().size(); i++) {
				IResourceUser user = ((IResource) this).getConsumers().get(i);
				if (user instanceof IResource)
					users.add(new PropertiesTableEntry(null, user.getType(), user.getParent().getLabel(), user.getParent()));
				else
					users.add(new PropertiesTableEntry(null, user.getType(), user.getLabel(), user));
			}
		}
		/*
		 * Add all elements which are current element mapping to. Some elements maps the current to
		 * more than once, so we have to set up a map based on objects and their local ids.
		 */
		if (this instanceof IMappingsContainer) {
			// Element-level mappings use the same grouping by target resource and local id as the
			// resource-level ones, adding to the same list.
			List<IMapping<?>> mappedObjects = ((IMappingsContainer) this).getMappings();
			if (mappedObjects != null && !mappedObjects.isEmpty()) {
				Map<IResource, List<Long>> mappedResources = new HashMap<IResource, List<Long>>();
				for (int i = 0; i < mappedObjects.size(); i++) {
					IMapping<?> mapping = mappedObjects.get(i);
					if (!mappedResources.keySet().contains(mapping.getMappedObject()))
						mappedResources.put(mapping.getMappedObject(), new ArrayList<Long>(2));
					mappedResources.get(mapping.getMappedObject()).add(mapping.getLocalIdentifier());
				}
				for (Map.Entry<IResource, List<Long>> entry : mappedResources.entrySet()) {
					mappings.add(new PropertiesTableEntryLocalID(null, entry.getKey().getType(), ((IResourceContainer) entry.getKey().getParent()).getIdentifier(), entry.getKey().getParent(),
							entry.getValue()));
				}
			}
		}
		/*
		 * Add all elements which are current element pointing to.
		 */
		if (this instanceof IPointersContainer) {
			// Element-level pointers follow the same resource-versus-element rule and share the
			// pointers list with the resource-level ones.
			List<IPointer<?>> includedObjects = ((IPointersContainer) this).getPointers();
			if (includedObjects != null && !includedObjects.isEmpty()) {
				for (int i = 0; i < includedObjects.size(); i++) {
					IPointer<?> pointer = includedObjects.get(i);
					/*
					 * Add the parent element if target is a resource.
					 */
					if (pointer.getTarget() instanceof IResource)
						pointers.add(new PropertiesTableEntry(null, pointer.getTarget().getType(), ((IResourceContainer) pointer.getTarget().getParent()).getIdentifier(),
								pointer.getTarget().getParent()));
					else
						pointers.add(new PropertiesTableEntry(null, pointer.getTarget().getType(), pointer.getTarget().getIdentifier(), pointer.getTarget()));
				}
			}
		}
		/*
		 * Add variable page special element.
		 */
		if (this instanceof VariablePage && ((VariablePage) this).getActiveMediumMap() != null) {
			// Only pages with an active medium map get this heading. The entry shows the map's
			// type and identifier but references its parent.
			PropertiesTableEntryHeading mediumMapEntry = new PropertiesTableEntryHeading(rootEntry, Messages.getString("PROPERTIES_TABLE_ENTRY_MEDIUM_MAP"));
			mediumMapEntry.addChild(new PropertiesTableEntry(mediumMapEntry, ((VariablePage) this).getActiveMediumMap().getType(), ((VariablePage) this).getActiveMediumMap().getIdentifier(),
					((VariablePage) this).getActiveMediumMap().getParent()));
			rootEntry.addChild(mediumMapEntry);
		}
		/*
		 * Add dimensional values if available.
		 */
		if (this instanceof IDimensionalObject) {
			// The base hook does nothing, so nothing is added unless a subclass overrides it.
			addDimensionalValues(rootEntry);
		}
		/*
		 * Add mappings if available.
		 */
		if (!mappings.isEmpty()) {
			// The entries were created with a null parent because the heading did not exist yet;
			// setParent links each one before it is added.
			PropertiesTableEntryHeading mappingEntry = new PropertiesTableEntryHeading(rootEntry, Messages.getString("PROPERTIES_TABLE_ENTRY_MAPPINGS"));
			for (PropertiesTableEntry mapping : mappings) {
				mapping.setParent(mappingEntry);
				mappingEntry.addChild(mapping);
			}
			// Sorts the heading's own child list in place, so the display order does not depend on
			// HashMap iteration.
			Collections.sort(mappingEntry.getChildren(), propertiesComparator);
			rootEntry.addChild(mappingEntry);
		}
		/*
		 * Add pointers if available.
		 */
		if (!pointers.isEmpty()) {
			PropertiesTableEntryHeading pointersEntry = new PropertiesTableEntryHeading(rootEntry, Messages.getString("PROPERTIES_TABLE_ENTRY_POINTERS"));
			for (PropertiesTableEntry pointer : pointers) {
				pointer.setParent(pointersEntry);
				pointersEntry.addChild(pointer);
			}
			Collections.sort(pointersEntry.getChildren(), propertiesComparator);
			rootEntry.addChild(pointersEntry);
		}
		/*
		 * Add users if available.
		 */
		if (!users.isEmpty()) {
			// Users are kept in consumer order and are not sorted, unlike mappings and pointers.
			PropertiesTableEntryHeading resourceUsersEntry = new PropertiesTableEntryHeading(rootEntry, Messages.getString("PROPERTIES_TABLE_ENTRY_USERS"));
			for (PropertiesTableEntry user : users) {
				user.setParent(resourceUsersEntry);
				resourceUsersEntry.addChild(user);
			}
			rootEntry.addChild(resourceUsersEntry);
		}
		// Groups whose sources were absent, null or empty produce no heading, so an object with no
		// links returns a root without children.
		return rootEntry;
	}
	
	/**
	 * Adds a node containing dimensional information, if the current element has them.
	 * @param rootEntry
	 */
	void addDimensionalValues(PropertiesTableEntry rootEntry) {}
	
	/**
	 * Sorts entries by the type of their referenced object, then by name.
	 */
	private Comparator<PropertiesTableEntry> propertiesComparator = (o1, o2) -> {
		// Sort key is a class name rather than the entry's stored type where a reference allows
		// it. A container with a non-null resource uses the resource's simple class name. A
		// container without a resource, or a null reference, keeps the entry's type. Any other
		// reference uses its own simple class name.
		String o1Type = o1.getType();
		String o2Type = o2.getType();
		if (o1.getReference() != null) {
			if (o1.getReference() instanceof IResourceContainer) {
				if (((IResourceContainer) o1.getReference()).getResourceObject() != null) {
					o1Type = ((IResourceContainer) o1.getReference()).getResourceObject().getClass().getSimpleName();
				}
			}
			else
				o1Type = o1.getReference().getClass().getSimpleName();
		}
		if (o2.getReference() != null) {
			if (o2.getReference() instanceof IResourceContainer) {
				if (((IResourceContainer) o2.getReference()).getResourceObject() != null) {
					o2Type = ((IResourceContainer) o2.getReference()).getResourceObject().getClass().getSimpleName();
				}
			}
			else
				o2Type = o2.getReference().getClass().getSimpleName();
		}
		// Entries with equal keys fall back to name order. Collections.sort is stable, so entries
		// equal on both keep their insertion order.
		int result = o1Type.compareTo(o2Type);
		if (result == 0) {
			result = o1.getName().compareTo(o2.getName());
		}
		return result;
	};
	
	/**
	 * Converts a count of units per base unit into units per inch, as the resolution is shown in
	 * dpi.
	 */
	static double toDpi(double unitsPerBaseUnit, Units baseUnit) {
		// Divides by the length of one base unit in inches. With base unit IN the divisor is 1 and
		// the value is unchanged. With centimetres, about 0.3937 inch, 1000 units per cm become
		// about 2540 dpi.
		return unitsPerBaseUnit / new Point(1L, 1L, baseUnit).getX(Units.IN);
	}

}
