/*
 * Describes a two-byte BinaryInteger.UBIN font width. The shared INSTANCE template fixes the name,
 * label and length, and instantiate builds each field as a GenericIntegerNotSpecifiedField rather
 * than a plain RichField, so no value set is defined here.
 */
package de.obvitix.lookup2.parsers.afp.triplets.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**
 * The field template "FtWidthTpl".
 */
public class FtWidthTpl extends RichFieldTpl {

  /**
   * The instance (is to instantiate all FtWidthTpl fields).
   */
  public static final FtWidthTpl INSTANCE = new FtWidthTpl();

  /**
   * Constructor (for INSTANCE).
   */
  public FtWidthTpl() {
    super("FtWidth", "Font width", FixedLengthTpl.LENGTH_2, BinaryInteger.UBIN);
  }

  @Override
  public RichField instantiate(L2ParentElement parentElement) {
    return new GenericIntegerNotSpecifiedField(parentElement, this);
  }

}
