/*
 * Defines the template for a one-byte unsigned binary integer field named "Row", with no
 * description, and creates plain RichFields from it.
 */
package de.obvitix.lookup2.parsers.afp.cmr.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class RowTpl extends RichFieldTpl {

  // ================================================================================
  // Constants
  // ================================================================================

  public static final RowTpl INSTANCE = new RowTpl();

  // ================================================================================
  // Constructor
  // ================================================================================

  public RowTpl() {
    // FixedLengthTpl.LENGTH_1 reads one byte, and BinaryInteger.UBIN decodes it as unsigned. The
    // null second argument leaves the field without description text.
    super("Row", null, FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
  }

  // ================================================================================
  // Utility Methods
  // ================================================================================

  @Override
  public RichField instantiate(final L2ParentElement parent) {
    // Each call creates a new RichField holding the given parent and this shared template.
    return new RichField(parent, this);
  }

}
