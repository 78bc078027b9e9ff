/*
 * Parser templates register link target container templates under comparable keys and look them up
 * by id.
 */
package de.obvitix.lookup2.parsers.api.rich;

public interface L2RichParserTpl<L2E extends L2RichParser<?>> extends L2RichParentElementTpl<L2E> {
	public void registerLinkTarget(final Comparable<?> key, final L2RichLinkTargetContainerTpl<?> tpl);
	
	public L2RichLinkTargetContainerTpl<?> getTargetContainerTemplate(Comparable<?> id);
}
