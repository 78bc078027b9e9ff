/*
 * An element exposing its target container template and the resolved target parent element.
 */
package de.obvitix.lookup2.parsers.api.structure;

public interface L2RichLink<L2T extends L2RichLinkTpl<?>> extends L2RichElement<L2T> {
	public L2RichLinkTargetContainerTpl<?> getTargetContainerTpl();
	public L2RichParentElement<?> getLinkTarget();
}
