/*
 * Describes a hidden "Color Space" record layout for one color-space variant. The constructor
 * fixes the title, the icon and the length Target_ColSpce.LENGTH_9, and attaches a check that
 * pairs the color-space field with the value 4. constitute lists the elements, and instantiate
 * builds the shared Target_ColSpce record.
 */
package de.obvitix.lookup2.parsers.afp.cmt.records;

import de.obvitix.lookup2.parsers.afp.ColorSize1Tpl;
import de.obvitix.lookup2.parsers.afp.ColorSize2Tpl;
import de.obvitix.lookup2.parsers.afp.ColorSize3Tpl;
import de.obvitix.lookup2.parsers.afp.ColorSize4Tpl;
import de.obvitix.lookup2.parsers.afp.ColorSpaceTpl;
import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class Target_ColSpce_CMYKTpl extends RichRecordTpl
{

  /**
   * Created eagerly when the class loads, so the constructor and its check have run once before
   * INSTANCE is first used.
   */
  public static final Target_ColSpce_CMYKTpl INSTANCE = new Target_ColSpce_CMYKTpl();

  public Target_ColSpce_CMYKTpl()
  {
    super("Color Space", null, Icons.CMT_SDF.getImage(),
        (L2RichLengthTpl) Target_ColSpce.LENGTH_9);
    setVisible(false);

    addCheck(new CheckFieldMatch(ColorSpaceTpl.INSTANCE, ValueFactory
        .createValue(Integer.valueOf(4))));
  }

  /**
   * Four color-size elements follow the 4-long lazy placeholder, and unlike the highlight and RGB
   * variants nothing comes after them.
   */
  public void constitute()
  {
    addElementTemplate(ColorSpaceTpl.INSTANCE);
    addLazyElementTemplate(PlaceholderTpl.FIXLEN_4);
    addElementTemplate(ColorSize1Tpl.INSTANCE);
    addElementTemplate(ColorSize2Tpl.INSTANCE);
    addElementTemplate(ColorSize3Tpl.INSTANCE);
    addElementTemplate(ColorSize4Tpl.INSTANCE);

  }

  @Override
  public RichRecord instantiate(L2ParentElement parent)
  {
    return new Target_ColSpce(parent, this);
  }
}
