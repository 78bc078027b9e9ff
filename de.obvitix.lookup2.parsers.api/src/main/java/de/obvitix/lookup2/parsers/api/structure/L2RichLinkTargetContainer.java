/*
 * A parent element typed by a link target container template and tagged L2NoHex.
 */
package de.obvitix.lookup2.parsers.api.structure;

public interface L2RichLinkTargetContainer<L2T extends L2RichLinkTargetContainerTpl<?>> extends L2RichParentElement<L2T>, L2NoHex {
}
