/*
 * Extends NoOffsetAttributes with an offset that subclasses supply, either without a context or
 * computed from an L2Context.
 */
package de.obvitix.lookup2.parsers.impl.rich.attributes;

import de.obvitix.lookup2.parsers.api.L2Context;

public abstract class OffsetAttributes extends NoOffsetAttributes {

  public OffsetAttributes(boolean mandatory, boolean lazy) {
    super(mandatory, lazy);
  }

  public abstract long getOffset();

  public abstract long getOffset(L2Context currentMeta);

}
