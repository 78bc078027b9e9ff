/*
 * Defines the template for a two-byte field named "TagID" that is kept as a RawBlob and marked not
 * visible, and creates plain RichFields from it.
 */
package de.obvitix.lookup2.parsers.afp.cmr.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.RawBlob;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**
 * Differs from TagIDHiByteTpl only in its length and in the setVisible(false) call.
 */
public class TagIDTpl extends RichFieldTpl {

  // ================================================================================
  // Constants
  // ================================================================================

  public static final TagIDTpl INSTANCE = new TagIDTpl();

  // ================================================================================
  // Constructor
  // ================================================================================

  public TagIDTpl() {
    // FixedLengthTpl.LENGTH_2 sets the length, and RawBlob.INSTANCE is the data type.
    super("TagID", "Tag ID", FixedLengthTpl.LENGTH_2, RawBlob.INSTANCE);
    // Called after super, because the visibility setting belongs to the template state that the
    // superclass constructor has just set up. Every field made from this template shares the
    // setting.
    setVisible(false);
  }

  // ================================================================================
  // Utility Methods
  // ================================================================================

  @Override
  public RichField instantiate(final L2ParentElement parent) {
    // Each call creates a new RichField holding the given parent and this shared, hidden template.
    return new RichField(parent, this);
  }

}
