/*
 * Leaf metadata node built over a TLE start element, exposing that record's attribute name and
 * value together with one of three Position values: PAGE_GROUP, PAGE or INDEX_GROUP.
 */
package de.obvitix.lookup2.parsers.afp.objects;

import de.obvitix.lookup2.parsers.afp.modca.records.TLE;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;

import java.util.Collections;
import java.util.List;

public class Index extends AbstractAfpObject implements IMetadataContent {
	public enum Position {
		PAGE_GROUP,
		PAGE,
		INDEX_GROUP
	}
	
	/**
	 * The constructor overwrites the PAGE default, so a null argument leaves position null.
	 */
	private Position position = Position.PAGE;
	
	public Index(L2DOMObject parent, L2ParentElement startElement, Position position) {
		super(parent, null, startElement);
		this.position = position;
	}
	
	@Override
	public String getType() {
		return "Index";
	}
	
	@Override
	public String getLabel() {
		String label = getType();

		return label;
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

	/**
	 * Both attribute getters cast the start element to TLE, so they and toString throw
	 * ClassCastException unless the node was built from a TLE record.
	 */
	public String getAttributeName() {
		return ((TLE)getStartElement()).getAttributeName();
	}
	
	public String getAttributeValue() {
		return ((TLE)getStartElement()).getAttributeValue();
	}
	
	public Position getPosition() {
		return position;
	}
	
	public void setPosition(Position position) {
		this.position = position;
	}
	
	@Override
	public String toString() {
		// For example, position PAGE with attribute name "a" and value "b" prints "Index (PAGE):
		// a=b".
		return "Index (" + position + "): " + getAttributeName() + "=" + getAttributeValue();
	}
}
