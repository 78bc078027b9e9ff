/*
 * Defines the template for an unsigned binary integer field named "Amount" whose length is not
 * fixed but taken from the bytes that remain, and creates plain RichField instances from it.
 */
package de.obvitix.lookup2.parsers.afp.cmr.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;

public class OffsetTilingTpl extends RichFieldTpl {

  // ================================================================================
  // Constants
  // ================================================================================

  public static final OffsetTilingTpl INSTANCE = new OffsetTilingTpl();

  // ================================================================================
  // Constructor
  // ================================================================================

  public OffsetTilingTpl() {
    // The arguments give the short name, the description text, the length rule and the decoder.
    // RemainingLengthTpl.INSTANCE replaces a fixed byte count, and BinaryInteger.UBIN decodes the
    // bytes.
    super("Amount", "Shift in Pixels", RemainingLengthTpl.INSTANCE, BinaryInteger.UBIN);
  }

  // ================================================================================
  // Utility Methods
  // ================================================================================

  @Override
  public RichField instantiate(final L2ParentElement parent) {
    // Each call builds a new RichField that holds the given parent and this shared template, so
    // the template's settings apply to every field made from it.
    return new RichField(parent, this);
  }

}
