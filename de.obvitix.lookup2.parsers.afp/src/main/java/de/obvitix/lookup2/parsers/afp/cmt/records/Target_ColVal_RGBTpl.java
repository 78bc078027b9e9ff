/*
 * "Color Value" template for CMTTargetColorSpaceVariable equal to 1, the value the RGB Color Space
 * variant matches. It has the fixed length LENGTH_3 and reads red, green and blue elements into a
 * Target_ColVal record.
 */
package de.obvitix.lookup2.parsers.afp.cmt.records;

import de.obvitix.lookup2.parsers.afp.ColorValueRGBBlueTpl;
import de.obvitix.lookup2.parsers.afp.ColorValueRGBGreenTpl;
import de.obvitix.lookup2.parsers.afp.ColorValueRGBRedTpl;
import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class Target_ColVal_RGBTpl extends RichRecordTpl
{

  /**
   * Singleton built when the class loads. The constructor sets only the title, icon, length and
   * check, while the elements come from constitute.
   */
  public static final Target_ColVal_RGBTpl INSTANCE = new Target_ColVal_RGBTpl();

  public Target_ColVal_RGBTpl()
  {
    super("Color Value", null, Icons.CMT_SDF.getImage(), (L2RichLengthTpl) FixedLengthTpl.LENGTH_3);
    addCheck(new CheckExpressionMatch(
        0,
        new VariableExTpl("CMTTargetColorSpaceVariable"),
        ValueFactory.createValue(1)));
  }

  public void constitute()
  {
    // Three elements against LENGTH_3, matching the CMYK template's four elements against
    // LENGTH_4.
    addElementTemplate(ColorValueRGBRedTpl.INSTANCE);
    addElementTemplate(ColorValueRGBGreenTpl.INSTANCE);
    addElementTemplate(ColorValueRGBBlueTpl.INSTANCE);
  }

  @Override
  public RichRecord instantiate(L2ParentElement parent)
  {
    return new Target_ColVal(parent, this);
  }
}
