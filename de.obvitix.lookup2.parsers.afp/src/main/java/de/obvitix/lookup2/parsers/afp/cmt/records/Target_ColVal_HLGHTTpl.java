/*
 * "Color Value" template for CMTTargetColorSpaceVariable equal to 6, the value the highlight Color
 * Space variant matches. It holds a highlight number element and a coverage element and yields a
 * Target_ColVal record.
 */
package de.obvitix.lookup2.parsers.afp.cmt.records;

import de.obvitix.lookup2.parsers.afp.ColorValueHighlightCoverageTpl;
import de.obvitix.lookup2.parsers.afp.ColorValueHighlightNumberTpl;
import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.LengthExpressionTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class Target_ColVal_HLGHTTpl extends RichRecordTpl
{

  public static final Target_ColVal_HLGHTTpl INSTANCE = new Target_ColVal_HLGHTTpl();

  public Target_ColVal_HLGHTTpl()
  {
    // The length is not fixed: a LengthExpressionTpl reads the variable
    // CMTTargetHighlightColorValueGroupLength, so the record's size depends on whatever that
    // variable holds when the length is evaluated.
    super("Color Value", null, Icons.CMT_SDF.getImage(),
        (L2RichLengthTpl) new LengthExpressionTpl(
            new VariableExTpl("CMTTargetHighlightColorValueGroupLength")));

    addCheck(new CheckExpressionMatch(
        0,
        new VariableExTpl("CMTTargetColorSpaceVariable"),
        ValueFactory.createValue(6)));
  }

  public void constitute()
  {
    addElementTemplate(ColorValueHighlightNumberTpl.INSTANCE);
    // Coverage is added with the false flag, as the chroma elements are in the CIELAB template;
    // the number element is not.
    addElementTemplate(ColorValueHighlightCoverageTpl.INSTANCE, false);

  }

  @Override
  public RichRecord instantiate(L2ParentElement parent)
  {
    return new Target_ColVal(parent, this);
  }
}
