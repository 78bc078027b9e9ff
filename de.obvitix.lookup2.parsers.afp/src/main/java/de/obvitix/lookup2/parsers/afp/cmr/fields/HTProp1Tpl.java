/*
 * Template for the Prop1 field, labelled Device Levels Count, read as UTF-16BE text with the
 * length template CMRProp1Tpl.LENGTH_10 and created as a plain RichField; INSTANCE is the shared
 * copy.
 */
package de.obvitix.lookup2.parsers.afp.cmr.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.StringText;

public class HTProp1Tpl extends RichFieldTpl {

  public static final HTProp1Tpl INSTANCE = new HTProp1Tpl();

  public HTProp1Tpl() {
    super(
      "Prop1",
      "Device Levels Count",
      CMRProp1Tpl.LENGTH_10,
      StringText.UTF_16BE
    );
  }

  @Override
  public RichField instantiate(final L2ParentElement parent) {
    return new RichField(parent, this);
  }
}
