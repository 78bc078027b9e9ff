/*
 * Template for a field that reads every byte left in its parent as one unsigned binary integer.
 * The shared INSTANCE carries the id, label, length rule and data type, and instantiate makes a
 * plain RichField tied to the given parent.
 */
package de.obvitix.lookup2.parsers.afp.cmr.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;

/**
 * "Array Height" field.
 * 
 * Format:
 * <ul>
 * <li>Bytes: remaining length</li>
 * <li>Unsigned binary integer</li>
 * </ul>
 * 
 */
public class ArrayHeightTpl extends RichFieldTpl {

  public static final ArrayHeightTpl INSTANCE = new ArrayHeightTpl();

  @Override
  public RichField instantiate(final L2ParentElement parentElement) {
    return new RichField(parentElement, this);
  }

  public ArrayHeightTpl() {
    super("Height", "Array Height", RemainingLengthTpl.INSTANCE, BinaryInteger.UBIN);
  }

}
