/*
 * Plain record that carries the no-hex-view marker interface; apart from that marker it behaves
 * exactly like RichRecord.
 */
package de.obvitix.lookup2.parsers.impl.rich;

import de.obvitix.lookup2.parsers.api.L2NoHexViewMarker;
import de.obvitix.lookup2.parsers.api.L2ParentElement;

public class RichRecordNoHex extends RichRecord implements L2NoHexViewMarker {

 public RichRecordNoHex(final L2ParentElement parentElement, final RichRecordTpl template) {
  super(parentElement, template);
 }
}
