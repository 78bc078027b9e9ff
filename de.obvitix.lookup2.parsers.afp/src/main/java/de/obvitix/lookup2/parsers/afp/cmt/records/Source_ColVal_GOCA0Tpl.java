/*
 * Describes a color-value record of fixed length 2. It applies when the context variable
 * CMTSourceColorSpaceVariable equals 80 and its own pattern-set field holds 0. It reads the
 * pattern set and then pattern symbol 0, and builds a Source_ColVal. It overlaps the GOCA1
 * template, which has the same variable check but no pattern-set check, so only this template is
 * tied to a pattern set of 0.
 */
package de.obvitix.lookup2.parsers.afp.cmt.records;

import de.obvitix.lookup2.parsers.afp.ColorValueGocaPatternSetTpl;
import de.obvitix.lookup2.parsers.afp.ColorValueGocaPatternSymbol0Tpl;
import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class Source_ColVal_GOCA0Tpl extends RichRecordTpl
{
  public final static Source_ColVal_GOCA0Tpl INSTANCE = new Source_ColVal_GOCA0Tpl();

  public Source_ColVal_GOCA0Tpl()
  {
    super("Color Value", null, Icons.CMT_SDF.getImage(), FixedLengthTpl.LENGTH_2);
    
    addCheck(new CheckExpressionMatch(1, new VariableExTpl("CMTSourceColorSpaceVariable"), ValueFactory.createValue(80)));
    // This field check reads ColorValueGocaPatternSetTpl, which is the first field added in
    // constitute.
    addCheck(new CheckFieldMatch(ColorValueGocaPatternSetTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(0))));
  }
  
  @Override
  public void constitute()
  {
    //Color-Value: Pattern set
    addElementTemplate(ColorValueGocaPatternSetTpl.INSTANCE);
    
    //Color-Value: Pattern symbol 0
    addElementTemplate(ColorValueGocaPatternSymbol0Tpl.INSTANCE);
  }

  @Override
  public RichRecord instantiate(L2ParentElement parent)
  {
    return new Source_ColVal(parent, this);
  }
}
