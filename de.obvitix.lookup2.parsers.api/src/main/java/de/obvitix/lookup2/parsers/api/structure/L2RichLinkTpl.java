/*
 * A link template carrying the linked element template, the target id, an order key, an untyped
 * offset and a lazy flag.
 */
package de.obvitix.lookup2.parsers.api.structure;

public interface L2RichLinkTpl<L2E extends L2RichLink<?>> extends L2RichElementTpl<L2E> {
	public L2RichElementTpl<?> getElementTemplate();
	public Comparable<?> getLinkTargetId();
	public Object getOrderKey();
	public Object getOffset();
	public boolean isLazy();
}
