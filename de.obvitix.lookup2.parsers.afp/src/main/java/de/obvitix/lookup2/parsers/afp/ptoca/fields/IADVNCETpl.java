/*
 * Declares the advance field with FixedLengthTpl.LENGTH_2 and BinaryInteger.SBIN, so negative
 * advances reach IADVNCE, whose printValue prints them with a minus sign.
 */
package de.obvitix.lookup2.parsers.afp.ptoca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichDataType;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**
 * l2afp internal
 *
 *
 */


public class IADVNCETpl extends RichFieldTpl {

  public final static IADVNCETpl INSTANCE = new IADVNCETpl();

  
  public IADVNCETpl() {
    super("IADVNCE", "Advance", (L2RichLengthTpl)FixedLengthTpl.LENGTH_2, (L2RichDataType)BinaryInteger.SBIN);
  }
  
  
  @Override
  public RichField instantiate(L2ParentElement parentElement) {
    // A plain RichField here would lose the "None" and plus-sign display that IADVNCE adds.
    return new IADVNCE(parentElement, this);
  }
  
}
