/*
 * A field whose display text is always the fixed placeholder "{data array}", whatever its
 * contents, built from a parent element and a template like any RichField.
 */
package de.obvitix.lookup2.parsers.afp.cmr.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;

public class ICCProfileData extends RichField {

  public ICCProfileData(
    final L2ParentElement parent, RichFieldTpl template
  ) {
    super(parent, template);
  }

  @Override
  public String printValue() {
    return "{data array}";
  }
}
