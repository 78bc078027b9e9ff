/*
 * Wraps an AFP object as a node of a resource registry view, passing type, label, tooltip, marker,
 * decorator, start and end elements and properties straight to the wrapped object. getChildren
 * returns just the wrapped object, while getTreeChildren wraps each of its children in a new node
 * whose parent is this one, so the tree grows one level per call. Equality and hash depend only on
 * the wrapped object.
 */
package de.obvitix.lookup2.parsers.afp.objects;

import de.obvitix.lookup2.parsers.afp.modca.TraversableForMetadata;
import de.obvitix.lookup2.parsers.api.L2Decorator;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;
import de.obvitix.lookup2.parsers.impl.objects.PropertiesTableEntry;

import org.eclipse.swt.graphics.Image;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public class ResourceRegistryObject extends AbstractAfpObject implements TraversableForMetadata {

	private AbstractAfpObject afpObject;

	public ResourceRegistryObject(L2DOMObject parentObject, Image image, AbstractAfpObject afpObject) {
		// afpObject is dereferenced here, so a null argument throws NullPointerException before
		// the field is set.
		super(parentObject, image, afpObject.getStartElement());
		this.afpObject = afpObject;
	}

	@Override
	public boolean hasChildren() {
		// Always true because getChildren always holds exactly the one wrapped object.
		return true;
	}

	@Override
	public List<L2DOMObject> getChildren() {
		return Arrays.asList(afpObject);
	}

	public boolean hasTreeChildren() {
		return afpObject.hasChildren();
	}

	public List<L2DOMObject> getTreeChildren() {
		// Each call builds fresh wrappers without an image, and the cast throws ClassCastException
		// for any child that is not an AbstractAfpObject.
		return afpObject.getChildren().stream()
		.map(r -> new ResourceRegistryObject(this, null, (AbstractAfpObject) r))
		.collect(Collectors.toList());
	}

	@Override
	public String getType() {
		return afpObject.getType();
	}

	@Override
	public String getLabel() {
		return afpObject.getLabel();
	}

	@Override
	public String getToolTipText() {
		return afpObject.getToolTipText();
	}

	@Override
	public Marker getMarker() {
		return afpObject.getMarker();
	}

	@Override
	public L2Decorator getDecorator() {
		return afpObject.getDecorator();
	}

	@Override
	public L2ParentElement getStartElement() {
		return afpObject.getStartElement();
	}

	@Override
	public L2ParentElement getEndElement() {
		return afpObject.getEndElement();
	}

	@Override
	public PropertiesTableEntry getPropertiesTableData() {
		return afpObject.getPropertiesTableData();
	}

	public AbstractAfpObject getAfpObject() {
		return afpObject;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// With one field the result is 31 + afpObject's hash, so wrappers of equal objects get
		// equal hashes.
		result = prime * result + ((afpObject == null) ? 0 : afpObject.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Exact class match, so a subclass instance never equals a plain wrapper.
		if (getClass() != obj.getClass())
			return false;
		ResourceRegistryObject other = (ResourceRegistryObject) obj;
		if (afpObject == null) {
			if (other.afpObject != null)
				return false;
		} else if (!afpObject.equals(other.afpObject))
			return false;
		return true;
	}

}
