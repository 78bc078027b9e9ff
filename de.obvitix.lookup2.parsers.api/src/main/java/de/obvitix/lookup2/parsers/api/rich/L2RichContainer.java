/*
 * Marks a rich parent element whose template is a container template.
 */
package de.obvitix.lookup2.parsers.api.rich;

public interface L2RichContainer<L2T extends L2RichContainerTpl<?>> extends L2RichParentElement<L2T> {
}
