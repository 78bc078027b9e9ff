/*
 * Template for a 16-byte UTF-16BE alias, which is eight characters of text, read into a plain
 * RichField. It defines its own 16-byte length constant and shares it through LENGTH_16.
 */
package de.obvitix.lookup2.parsers.afp.cmr.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.StringText;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**
 * "Alias" field.
 * 
 * Format:
 * <ul>
 * <li>Bytes: 16</li>
 * <li>UTF-16BE String</li>
 * </ul>
 * 
 */
public class CMRAliasTpl extends RichFieldTpl {

  /**
   * Must stay above INSTANCE, because static fields initialise in declaration order; moving it
   * below would pass null to the constructor.
   */
  public static final FixedLengthTpl LENGTH_16 = new FixedLengthTpl(Integer.valueOf(16));

  public static final CMRAliasTpl INSTANCE = new CMRAliasTpl();

  @Override
  public RichField instantiate(final L2ParentElement parentElement) {
    return new RichField(parentElement, this);
  }

  public CMRAliasTpl() {
    super("CMRAlias", "Alias", LENGTH_16, StringText.UTF_16BE);
  }

}
