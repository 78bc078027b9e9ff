/*
 * Defines the template for an unsigned binary integer field named "Value" whose length is taken
 * from the remaining bytes, with no description, and creates plain RichFields from it.
 */
package de.obvitix.lookup2.parsers.afp.cmr.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;

/**
 * Uses the same settings as ThresholdArrayValueTpl, so only the class identity tells the two
 * templates apart.
 */
public class ThresholdValueTpl extends RichFieldTpl {

  // ================================================================================
  // Constants
  // ================================================================================

  public static final ThresholdValueTpl INSTANCE = new ThresholdValueTpl();

  // ================================================================================
  // Constructor
  // ================================================================================

  public ThresholdValueTpl() {
    // The length comes from RemainingLengthTpl.INSTANCE rather than a fixed count, and
    // BinaryInteger.UBIN decodes the bytes. Null leaves the description empty.
    super("Value", null, RemainingLengthTpl.INSTANCE, BinaryInteger.UBIN);
  }

  // ================================================================================
  // Utility Methods
  // ================================================================================

  @Override
  public RichField instantiate(final L2ParentElement parent) {
    // Each call creates a new RichField tied to the given parent and to this shared template
    // instance.
    return new RichField(parent, this);
  }

}
