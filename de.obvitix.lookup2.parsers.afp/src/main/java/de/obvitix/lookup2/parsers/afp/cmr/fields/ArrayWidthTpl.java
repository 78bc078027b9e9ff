/*
 * Template for the width field, whose value is an unsigned binary integer spanning all remaining
 * bytes of the parent. The shared INSTANCE holds this description, and instantiate binds a plain
 * RichField to each parent that uses it.
 */
package de.obvitix.lookup2.parsers.afp.cmr.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;

/**
 * "Array Width" field.
 * 
 * Format:
 * <ul>
 * <li>Bytes: remaining length</li>
 * <li>Unsigned binary integer</li>
 * </ul>
 * 
 */
public class ArrayWidthTpl extends RichFieldTpl {

  public static final ArrayWidthTpl INSTANCE = new ArrayWidthTpl();

  @Override
  public RichField instantiate(final L2ParentElement parentElement) {
    return new RichField(parentElement, this);
  }

  public ArrayWidthTpl() {
    super("Width", "Array Width", RemainingLengthTpl.INSTANCE, BinaryInteger.UBIN);
  }

}
