package de.obvitix.lookup2.parsers.api.rich;

import de.obvitix.lookup2.parsers.api.L2NoHexViewMarker;

import java.util.Iterator;

/**
 * Container templates are L2NoHexViewMarker.
 */
public interface L2RichContainerTpl<L2E extends L2RichContainer<?>> extends L2RichParentElementTpl<L2E>, L2NoHexViewMarker {
	/**
	 * The order in which children may occur, null if the container has no children.
	 */
	public L2PositionPattern getPositionPattern();
	/**
	 * Iterates all templates below this one.
	 */
	public Iterator<L2RichElementTpl<?>> getDescendantIterator();
}
