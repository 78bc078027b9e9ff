package de.obvitix.lookup2.parsers.api.rich;

import de.obvitix.lookup2.parsers.api.L2NoHexViewMarker;

/**
 * A parent element that holds link targets; it is also L2NoHexViewMarker.
 */
public interface L2RichLinkTargetContainer<L2T extends L2RichLinkTargetContainerTpl<?>> extends L2RichParentElement<L2T>, L2NoHexViewMarker {
}
