/*
 * Defines the template for a one-byte unsigned binary integer field named "Components", with a
 * description, and creates plain RichField instances from it.
 */
package de.obvitix.lookup2.parsers.afp.cmr.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class OutputCsComponentsTpl extends RichFieldTpl {

  // ================================================================================
  // Constants
  // ================================================================================

  public static final OutputCsComponentsTpl INSTANCE = new OutputCsComponentsTpl();

  // ================================================================================
  // Constructor
  // ================================================================================

  public OutputCsComponentsTpl() {
    // FixedLengthTpl.LENGTH_1 reads one byte, which BinaryInteger.UBIN decodes as unsigned. The
    // second string is only the description shown with the field.
    super("Components", "Number of Components on Input ColorSpace", FixedLengthTpl.LENGTH_1,
        BinaryInteger.UBIN);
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
