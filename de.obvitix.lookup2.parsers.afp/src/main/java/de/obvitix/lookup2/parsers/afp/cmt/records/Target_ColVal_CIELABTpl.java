/*
 * "Color Value" template chosen through an expression check instead of a field check: it compares
 * the variable CMTTargetColorSpaceVariable with 8. It takes its length from InnerLengthTpl instead
 * of a fixed size, and produces Target_ColVal records holding a luminance element and two chroma
 * elements.
 */
package de.obvitix.lookup2.parsers.afp.cmt.records;

import de.obvitix.lookup2.parsers.afp.ColorValueCIELabChromATpl;
import de.obvitix.lookup2.parsers.afp.ColorValueCIELabChromBTpl;
import de.obvitix.lookup2.parsers.afp.ColorValueCIELabLumTpl;
import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class Target_ColVal_CIELABTpl extends RichRecordTpl
{

  public static final Target_ColVal_CIELABTpl INSTANCE = new Target_ColVal_CIELABTpl();

  public Target_ColVal_CIELABTpl()
  {
    super("Color Value", null, Icons.CMT_SDF.getImage(), (L2RichLengthTpl) InnerLengthTpl.INSTANCE);
    // The variable name and the leading 0 are the same in all four Color Value templates; only the
    // compared number, 8 here, differs.
    addCheck(new CheckExpressionMatch(
        0,
        new VariableExTpl("CMTTargetColorSpaceVariable"),
        ValueFactory.createValue(8)));
  }

  public void constitute()
  {
    addElementTemplate(ColorValueCIELabLumTpl.INSTANCE);
    // Both chroma elements are added with the extra argument false, which the luminance element
    // does not get.
    addElementTemplate(ColorValueCIELabChromATpl.INSTANCE, false);
    addElementTemplate(ColorValueCIELabChromBTpl.INSTANCE, false);
  }

  @Override
  public RichRecord instantiate(L2ParentElement parent)
  {
    return new Target_ColVal(parent, this);
  }
}
