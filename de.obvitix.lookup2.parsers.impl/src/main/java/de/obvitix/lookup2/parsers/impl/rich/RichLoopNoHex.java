package de.obvitix.lookup2.parsers.impl.rich;

import de.obvitix.lookup2.parsers.api.L2NoHexViewMarker;
import de.obvitix.lookup2.parsers.api.L2ParentElement;

/**
 * Loop whose only difference is the L2NoHexViewMarker interface.
 */
public class RichLoopNoHex extends RichLoop implements L2NoHexViewMarker {

 public RichLoopNoHex(final L2ParentElement parentElement, final RichLoopTpl template) {
  super(parentElement, template);
 }
}
