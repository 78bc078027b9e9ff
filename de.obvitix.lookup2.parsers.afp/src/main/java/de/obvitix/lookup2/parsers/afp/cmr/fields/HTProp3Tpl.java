/*
 * Template for the Prop3 field, labelled Line Screen Frequency, read as UTF-16BE text over the
 * fixed length template LENGTH_8, with no list of known values, and created as a plain RichField
 * through the shared INSTANCE.
 */
package de.obvitix.lookup2.parsers.afp.cmr.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.StringText;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class HTProp3Tpl extends RichFieldTpl {

  public static final HTProp3Tpl INSTANCE = new HTProp3Tpl();

  public HTProp3Tpl() {
    super(
      "Prop3",
      "Line Screen Frequency",
      FixedLengthTpl.LENGTH_8,
      StringText.UTF_16BE
    );
  }

  @Override
  public RichField instantiate(final L2ParentElement parent) {
    return new RichField(parent, this);
  }
}
