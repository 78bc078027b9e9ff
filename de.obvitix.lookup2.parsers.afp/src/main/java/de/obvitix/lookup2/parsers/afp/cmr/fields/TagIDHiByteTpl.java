/*
 * Defines the template for a visible one-byte field named "TagID" that is kept as a RawBlob rather
 * than decoded as a number or text, and creates plain RichFields from it.
 */
package de.obvitix.lookup2.parsers.afp.cmr.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.RawBlob;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**
 * Shares the name and description of TagIDTpl but reads one byte instead of two, and stays
 * visible.
 */
public class TagIDHiByteTpl extends RichFieldTpl {

  // ================================================================================
  // Constants
  // ================================================================================

  public static final TagIDHiByteTpl INSTANCE = new TagIDHiByteTpl();

  // ================================================================================
  // Constructor
  // ================================================================================

  public TagIDHiByteTpl() {
    // RawBlob.INSTANCE is used in place of the BinaryInteger or StringText types used by the other
    // templates here. FixedLengthTpl.LENGTH_1 sets the length.
    super("TagID", "Tag ID", FixedLengthTpl.LENGTH_1, RawBlob.INSTANCE);
  }

  // ================================================================================
  // Utility Methods
  // ================================================================================

  @Override
  public RichField instantiate(final L2ParentElement parent) {
    // Each call creates a new RichField bound to the given parent and to this template.
    return new RichField(parent, this);
  }

}
