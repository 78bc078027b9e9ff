/*
 * Defines the template for an unsigned binary integer field named "Value" that takes its length
 * from the remaining bytes and has no description, and creates plain RichFields from it.
 */
package de.obvitix.lookup2.parsers.afp.cmr.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;

/**
 * Configured the same way as ThresholdValueTpl, so the two produce fields with the same name,
 * length rule and decoding.
 */
public class ThresholdArrayValueTpl extends RichFieldTpl {

  // ================================================================================
  // Constants
  // ================================================================================

  public static final ThresholdArrayValueTpl INSTANCE = new ThresholdArrayValueTpl();

  // ================================================================================
  // Constructor
  // ================================================================================

  public ThresholdArrayValueTpl() {
    // RemainingLengthTpl.INSTANCE replaces a fixed byte count, and BinaryInteger.UBIN decodes the
    // bytes as unsigned. The null argument means no description.
    super("Value", null, RemainingLengthTpl.INSTANCE, BinaryInteger.UBIN);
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
