/*
 * Declares the font-name length field with FixedLengthTpl.LENGTH_1 and BinaryInteger.UBIN.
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


public class FFNLGTHTpl extends RichFieldTpl {

  /**
   * One shared template serves every occurrence; per-occurrence state lives in the objects that
   * instantiate returns.
   */
  public final static FFNLGTHTpl INSTANCE = new FFNLGTHTpl();
  

  public FFNLGTHTpl() {
    super("FFNLGTH", "Length of FFONTNME parameter", (L2RichLengthTpl)FixedLengthTpl.LENGTH_1, (L2RichDataType)BinaryInteger.UBIN);
  }


  @Override
  public RichField instantiate(L2ParentElement parentElement) {
    // FFNLGTH is needed here rather than a plain RichField, because only its afterRead stores the
    // value that FFONTNMETpl's length expression reads.
    return new FFNLGTH(parentElement, this);
  }

}
