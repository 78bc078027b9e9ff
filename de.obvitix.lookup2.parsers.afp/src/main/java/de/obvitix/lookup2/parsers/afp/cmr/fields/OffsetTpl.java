/*
 * Defines the template for a field named "Offset": a four-byte unsigned binary integer with no
 * description. Fields are created as Offset objects rather than plain RichFields.
 */
package de.obvitix.lookup2.parsers.afp.cmr.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class OffsetTpl extends RichFieldTpl {

  // ================================================================================
  // Constants
  // ================================================================================

  public static final OffsetTpl INSTANCE = new OffsetTpl();

  // ================================================================================
  // Constructor
  // ================================================================================

  public OffsetTpl() {
    // The null second argument leaves the field without description text. FixedLengthTpl.LENGTH_4
    // sets the length and BinaryInteger.UBIN the decoding.
    super("Offset", null, FixedLengthTpl.LENGTH_4, BinaryInteger.UBIN);
  }

  // ================================================================================
  // Utility Methods
  // ================================================================================

  @Override
  public RichField instantiate(final L2ParentElement parent) {
    // This template alone among those shown returns an Offset instead of a plain RichField. Offset
    // must be a RichField subtype to fit the return type, so any behaviour it adds applies to
    // every field made from this template.
    return new Offset(parent, this);
  }

}
