/*
 * Record with its own context that also carries the no-hex-view marker interface; it adds no
 * behaviour of its own.
 */
package de.obvitix.lookup2.parsers.impl.rich;

import de.obvitix.lookup2.parsers.api.L2NoHexViewMarker;
import de.obvitix.lookup2.parsers.api.L2ParentElement;

public class RichRecordContextNoHex extends RichRecordContext implements L2NoHexViewMarker {

 public RichRecordContextNoHex(final L2ParentElement parentElement, final RichRecordTpl template) {
  super(parentElement, template);
 }
}
