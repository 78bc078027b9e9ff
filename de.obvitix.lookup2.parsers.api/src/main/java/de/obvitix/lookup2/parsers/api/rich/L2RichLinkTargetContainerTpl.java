/*
 * A container template in which element templates are registered under a key, either alone, with
 * an offset or with an expression template.
 */
package de.obvitix.lookup2.parsers.api.rich;

public interface L2RichLinkTargetContainerTpl<L2E extends L2RichLinkTargetContainer<?>> extends L2RichParentElementTpl<L2E> {

	void addElementTemplate(Comparable<?> key, L2RichElementTpl<?> dataFieldTpl, boolean concatLists);

	void addElementTemplate(Comparable<?> key, long offset, L2RichElementTpl<?> dataFieldTpl, boolean concatLists);

	void addElementTemplate(Comparable<?> key, L2RichExpressionTpl exprTpl, L2RichElementTpl<?> dataFieldTpl, boolean concatLists);
}
