/*
 * Represents a comment read from a NOP record and tagged with where it stands relative to a page.
 * Its text is taken from that record on demand, and it never has children.
 */
package de.obvitix.lookup2.parsers.afp.objects;

import de.obvitix.lookup2.parsers.afp.modca.records.NOP;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;

import java.util.Collections;
import java.util.List;

public class Comment extends AbstractAfpObject implements IMetadataContent {

	public static enum Position {
		BEFORE_PAGE,
		ON_PAGE,
		AFTER_PAGE,
		IN_OBJECT;
	}

	/**
	 * The constructor replaces this default with its argument, even when that argument is null.
	 */
	private Position position = Position.IN_OBJECT;

	public Comment(L2DOMObject parent, L2ParentElement startElement, Position position) {
		super(parent, null, startElement);
		this.position = position;
	}

	@Override
	public String getType() {
		return "Comment";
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

	public String getText() {
		// The start element must be a NOP record; any other record makes this cast fail.
		return ((NOP) getStartElement()).getText();
	}

	public Position getPosition() {
		return position;
	}

	public void setPosition(Position position) {
		this.position = position;
	}

	@Override
	public String toString() {
		// For example, position ON_PAGE and text "abc" give "Comment (ON_PAGE): abc".
		return new StringBuilder("Comment (").append(position).append("): ").append(getText()).toString();
	}

}
