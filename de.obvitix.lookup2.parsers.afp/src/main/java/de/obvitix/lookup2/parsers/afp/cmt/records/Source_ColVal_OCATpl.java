/*
 * Describes a color-value record of fixed length 2 that holds a single OCA color-value field. It
 * is accepted when the context variable CMTSourceColorSpaceVariable equals 64, the value
 * Source_ColSpce_OCATpl checks. Records are built as Source_ColVal, so their labels are numbered
 * by position.
 */
package de.obvitix.lookup2.parsers.afp.cmt.records;

import de.obvitix.lookup2.parsers.afp.ColorValueOcaTpl;
import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class Source_ColVal_OCATpl extends RichRecordTpl
{
  public final static Source_ColVal_OCATpl INSTANCE = new Source_ColVal_OCATpl();

  public Source_ColVal_OCATpl()
  {
    super("Color Value", null, Icons.CMT_SDF.getImage(), FixedLengthTpl.LENGTH_2);
    
    // The first argument here is 0, as in the highlight template, while the GOCA templates pass 1.
    addCheck(new CheckExpressionMatch(0, new VariableExTpl("CMTSourceColorSpaceVariable"), ValueFactory.createValue(64)));
  }
  
  @Override
  public void constitute()
  {
    //Color-Value Color Value type
    addElementTemplate(ColorValueOcaTpl.INSTANCE);
  }

  @Override
  public RichRecord instantiate(L2ParentElement parent)
  {
    return new Source_ColVal(parent, this);
  }
}
