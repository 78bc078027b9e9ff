/*
 * "Color Value" template for the case where CMTTargetColorSpaceVariable equals 4, the same number
 * the CMYK Color Space template matches. It has the fixed length LENGTH_4 and reads cyan, magenta,
 * yellow and black elements into a Target_ColVal record.
 */
package de.obvitix.lookup2.parsers.afp.cmt.records;

import de.obvitix.lookup2.parsers.afp.ColorValueCMYKBlackTpl;
import de.obvitix.lookup2.parsers.afp.ColorValueCMYKCyanTpl;
import de.obvitix.lookup2.parsers.afp.ColorValueCMYKMagentaTpl;
import de.obvitix.lookup2.parsers.afp.ColorValueCMYKYellowTpl;
import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class Target_ColVal_CMYKTpl extends RichRecordTpl
{

  public static final Target_ColVal_CMYKTpl INSTANCE = new Target_ColVal_CMYKTpl();

  public Target_ColVal_CMYKTpl()
  {
    // The length is fixed here, unlike the CIELAB template's inner length and the highlight
    // template's variable-driven length; the constant's name and the element count are both four.
    super("Color Value", null, Icons.CMT_SDF.getImage(),
        (L2RichLengthTpl) FixedLengthTpl.LENGTH_4
        );
    addCheck(new CheckExpressionMatch(
        0,
        new VariableExTpl("CMTTargetColorSpaceVariable"),
        ValueFactory.createValue(4)));
  }

  public void constitute()
  {
    // Elements are listed cyan, magenta, yellow, black, and none of them gets the false flag used
    // in the CIELAB and highlight templates.
    addElementTemplate(ColorValueCMYKCyanTpl.INSTANCE);
    addElementTemplate(ColorValueCMYKMagentaTpl.INSTANCE);
    addElementTemplate(ColorValueCMYKYellowTpl.INSTANCE);
    addElementTemplate(ColorValueCMYKBlackTpl.INSTANCE);

  }

  @Override
  public RichRecord instantiate(L2ParentElement parent)
  {
    return new Target_ColVal(parent, this);
  }
}
