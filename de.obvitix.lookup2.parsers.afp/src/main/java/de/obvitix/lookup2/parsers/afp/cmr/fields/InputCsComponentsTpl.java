/*
 * Template for the field that holds the number of components of the input color space: one byte
 * read as an unsigned binary integer, created as a plain RichField through the shared INSTANCE.
 */
package de.obvitix.lookup2.parsers.afp.cmr.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class InputCsComponentsTpl extends RichFieldTpl {

  public static final InputCsComponentsTpl INSTANCE = new InputCsComponentsTpl();

  public InputCsComponentsTpl() {
    // With LENGTH_1 and UBIN, the count read from this field can only range from 0 to 255.
    super(
      "Components",
      "Number of Components on Input ColorSpace",
      FixedLengthTpl.LENGTH_1,
      BinaryInteger.UBIN
    );
  }

  @Override
  public RichField instantiate(final L2ParentElement parent) {
    return new RichField(parent, this);
  }
}
