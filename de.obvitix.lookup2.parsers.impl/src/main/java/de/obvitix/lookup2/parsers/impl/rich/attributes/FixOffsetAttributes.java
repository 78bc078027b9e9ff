/*
 * Holds a constant offset set at construction, returned unchanged by both getOffset variants
 * regardless of any context.
 */
package de.obvitix.lookup2.parsers.impl.rich.attributes;

import de.obvitix.lookup2.parsers.api.L2Context;

public class FixOffsetAttributes extends OffsetAttributes {

  private final long fixOffset;

  public FixOffsetAttributes(long fixOffset, boolean mandatory, boolean lazy) {
    super(mandatory, lazy);

    this.fixOffset = fixOffset;
  }

  @Override
  public long getOffset() {
    return this.fixOffset;
  }

  @Override
  public long getOffset(L2Context currentMeta) {
    return this.fixOffset;
  }

}
