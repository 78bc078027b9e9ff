/*
 * Declares the full-font-name field. Its byte count is not fixed but is taken at read time from
 * the context variable that FFNLGTH sets, and its bytes are decoded as StringText.UTF_16BE.
 */
package de.obvitix.lookup2.parsers.afp.ptoca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichDataType;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.StringText;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.LengthExpressionTpl;

/**
 * l2afp internal
 *
 *
 */


public class FFONTNMETpl extends RichFieldTpl {

  public final static FFONTNMETpl INSTANCE = new FFONTNMETpl();


  public FFONTNMETpl() {
    // Using FFNLGTH.FFN_LENGTH_VARIABLE rather than a literal keeps the writer and the reader of
    // the variable on the same name.
    super("FFONTNME", "Full font name",
        (L2RichLengthTpl)new LengthExpressionTpl(new VariableExTpl(FFNLGTH.FFN_LENGTH_VARIABLE)),
        (L2RichDataType)StringText.UTF_16BE);
  }


  @Override
  public RichField instantiate(L2ParentElement parentElement) {
    return new RichField(parentElement, this);
  }

}
