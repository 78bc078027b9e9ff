/*
 * Template for the Prop4 field, labelled Resolution, read as UTF-16BE text over the fixed length
 * template LENGTH_8, with no list of known values, and created as a plain RichField through the
 * shared INSTANCE.
 */
package de.obvitix.lookup2.parsers.afp.cmr.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.StringText;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class HTProp4Tpl extends RichFieldTpl {

  public static final HTProp4Tpl INSTANCE = new HTProp4Tpl();

  public HTProp4Tpl() {
    super(
      "Prop4",
      "Resolution",
      FixedLengthTpl.LENGTH_8,
      StringText.UTF_16BE
    );
  }

  @Override
  public RichField instantiate(final L2ParentElement parent) {
    return new RichField(parent, this);
  }
}
