/*
 * Describes a color-value record for color space 6, checked through the context variable
 * CMTSourceColorSpaceVariable. Its length is not fixed; it is taken from the context variable
 * CMTSourceHighlightColorValueGroupLength. The record reads a highlight number and a coverage
 * field and builds a Source_ColVal.
 */
package de.obvitix.lookup2.parsers.afp.cmt.records;

import de.obvitix.lookup2.parsers.afp.ColorValueHighlightCoverageTpl;
import de.obvitix.lookup2.parsers.afp.ColorValueHighlightNumberTpl;
import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.LengthExpressionTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class Source_ColVal_HLGHTTpl extends RichRecordTpl
{
  public final static Source_ColVal_HLGHTTpl INSTANCE = new Source_ColVal_HLGHTTpl();

  public Source_ColVal_HLGHTTpl()
  {
    // The length expression reads the variable, so the group size follows whatever an earlier
    // record stored there. On the target side, Target_ColSpce stores 3 when color size 2 is above
    // 0 and 2 otherwise.
    super("Color Value", null, Icons.CMT_SDF.getImage(), new LengthExpressionTpl(new VariableExTpl("CMTSourceHighlightColorValueGroupLength")));
    
    addCheck(new CheckExpressionMatch(0, new VariableExTpl("CMTSourceColorSpaceVariable"), ValueFactory.createValue(6)));
  }
  
  @Override
  public void constitute()
  {
    //Color-Value Identifier 
    addElementTemplate(ColorValueHighlightNumberTpl.INSTANCE);
    
    //Color-Value Coverage 
    addElementTemplate(ColorValueHighlightCoverageTpl.INSTANCE, false);
  }

  @Override
  public RichRecord instantiate(L2ParentElement parent)
  {
    return new Source_ColVal(parent, this);
  }
}
