/*
 * Describes a color-value record of fixed length 2 that reads the pattern set and pattern symbol 1
 * into a Source_ColVal. Its one check compares the context variable CMTSourceColorSpaceVariable
 * with 80, the value the source GOCA color-space template tests. Any pattern-set value passes
 * here, including 0, which GOCA0 also accepts.
 */
package de.obvitix.lookup2.parsers.afp.cmt.records;

import de.obvitix.lookup2.parsers.afp.ColorValueGocaPatternSetTpl;
import de.obvitix.lookup2.parsers.afp.ColorValueGocaPatternSymbol1Tpl;
import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class Source_ColVal_GOCA1Tpl extends RichRecordTpl
{
  public final static Source_ColVal_GOCA1Tpl INSTANCE = new Source_ColVal_GOCA1Tpl();

  public Source_ColVal_GOCA1Tpl()
  {
    super("Color Value", null, Icons.CMT_SDF.getImage(), FixedLengthTpl.LENGTH_2);
    
    // These are the same check arguments as in Source_ColVal_GOCA0Tpl. The leading 1 differs from
    // the 0 passed by the highlight and OCA templates.
    addCheck(new CheckExpressionMatch(1, new VariableExTpl("CMTSourceColorSpaceVariable"), ValueFactory.createValue(80)));
  }
  
  @Override
  public void constitute()
  {
    //Color-Value: Pattern set
    addElementTemplate(ColorValueGocaPatternSetTpl.INSTANCE);
    
    //Color-Value: Pattern symbol 1
    addElementTemplate(ColorValueGocaPatternSymbol1Tpl.INSTANCE);
  }

  @Override
  public RichRecord instantiate(L2ParentElement parent)
  {
    return new Source_ColVal(parent, this);
  }
}
