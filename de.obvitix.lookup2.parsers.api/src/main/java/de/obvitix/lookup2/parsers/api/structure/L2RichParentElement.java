/*
 * A rich element that is also a parent element. It adds searches up, down, previous and next that
 * match by template class or template instance instead of element class.
 */
package de.obvitix.lookup2.parsers.api.structure;

public interface L2RichParentElement<L2T extends L2RichElementTpl<?>> extends L2ParentElement, L2RichElement<L2T> {
	public <P extends L2RichParentElement<?>, S extends L2RichParentElementTpl<?>> P findUpTpl(final Class<S> cls);
	public L2RichParentElement<?> findUpTpl(final L2RichParentElementTpl<?> tpl);
	public <R extends L2RichElement<?>, T extends L2RichElementTpl<?>> R findDownTpl(final Class<T> cls);
	public L2RichElement<?> findDownTpl(final L2RichElementTpl<?> tpl);
	public <R extends L2RichElement<?>, T extends L2RichElementTpl<?>> R findPreviousTpl(final Class<T> cls);
	/**
	 * The no-argument findPreviousTpl and findNextTpl leave R and T to be inferred at the call
	 * site.
	 */
	public <R extends L2RichElement<?>, T extends L2RichElementTpl<?>> R findPreviousTpl();
	public <R extends L2RichElement<?>, T extends L2RichElementTpl<?>> R findNextTpl(final Class<T> cls);
	public <R extends L2RichElement<?>, T extends L2RichElementTpl<?>> R findNextTpl();
}
