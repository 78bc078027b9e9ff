/*
 * Template side of L2RichContainer, also tagged L2NoHex, adding no members of its own.
 */
package de.obvitix.lookup2.parsers.api.structure;

public interface L2RichContainerTpl<L2E extends L2RichContainer<?>> extends L2RichParentElementTpl<L2E>, L2NoHex {
}
