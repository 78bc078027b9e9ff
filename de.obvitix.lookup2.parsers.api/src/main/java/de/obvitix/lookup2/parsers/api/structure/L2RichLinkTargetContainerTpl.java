/*
 * A container template that collects element templates under Comparable keys. Each entry has a
 * lazy flag and, optionally, either a fixed long offset or an offset expression template.
 */
package de.obvitix.lookup2.parsers.api.structure;

public interface L2RichLinkTargetContainerTpl<L2E extends L2RichLinkTargetContainer<?>> extends L2RichParentElementTpl<L2E> {
	public void addElementTemplate(final Comparable<?> key, final L2RichElementTpl<?> tpl, final boolean lazy);
	public void addElementTemplate(final Comparable<?> key, final long offset, final L2RichElementTpl<?> tpl, final boolean lazy);
	public void addElementTemplate(final Comparable<?> key, final L2RichExpressionTpl offset, final L2RichElementTpl<?> tpl, final boolean lazy);
}
