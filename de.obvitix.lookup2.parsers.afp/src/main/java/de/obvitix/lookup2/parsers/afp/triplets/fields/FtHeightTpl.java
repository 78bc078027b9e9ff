/*
 * Describes a two-byte BinaryInteger.UBIN font height. The shared INSTANCE template fixes the
 * name, label and length, and instantiate builds each field as a GenericIntegerNotSpecifiedField
 * instead of a plain RichField, so this template defines no value set of its own.
 */
package de.obvitix.lookup2.parsers.afp.triplets.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**
 * The field template "FtHeightTpl".
 */
public class FtHeightTpl extends RichFieldTpl {

  /**
   * The instance (is to instantiate all FtHeightTpl fields).
   */
  public static final FtHeightTpl INSTANCE = new FtHeightTpl();

  /**
   * Constructor (for INSTANCE).
   */
  public FtHeightTpl() {
    super("FtHeight", "Font height", FixedLengthTpl.LENGTH_2, BinaryInteger.UBIN);
  }

  @Override
  public RichField instantiate(L2ParentElement parentElement) {
    return new GenericIntegerNotSpecifiedField(parentElement, this);
  }

}
