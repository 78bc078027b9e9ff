/*
 * Template for an 8-byte field read as UTF-16BE text, which gives four characters, naming the
 * profile connection space. Unlike CCProp4Tpl, it defines no value set or print methods, and
 * instantiate makes a plain RichField for each parent.
 */
package de.obvitix.lookup2.parsers.afp.cmr.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.StringText;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**
 * "Profile Connection Space" field.
 * 
 * Format:
 * <ul>
 * <li>Bytes: 8</li>
 * <li>UTF-16BE String</li>
 * </ul>
 * 
 */
public class CCProp5Tpl extends RichFieldTpl {

  public static final CCProp5Tpl INSTANCE = new CCProp5Tpl();

  @Override
  public RichField instantiate(final L2ParentElement parentElement) {
    return new RichField(parentElement, this);
  }

  public CCProp5Tpl() {
    super("Prop5", "Profile Connection Space", FixedLengthTpl.LENGTH_8, StringText.UTF_16BE);
  }

}
