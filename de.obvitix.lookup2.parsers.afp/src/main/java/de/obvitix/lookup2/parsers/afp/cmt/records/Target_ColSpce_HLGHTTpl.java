/*
 * Same "Color Space" layout as the CMYK and RGB variants, with the same length and the shared
 * Target_ColSpce record. Its check pairs the color-space field with the value 6, and its element
 * list ends differently.
 */
package de.obvitix.lookup2.parsers.afp.cmt.records;

import de.obvitix.lookup2.parsers.afp.ColorSize1Tpl;
import de.obvitix.lookup2.parsers.afp.ColorSize2Tpl;
import de.obvitix.lookup2.parsers.afp.ColorSpaceTpl;
import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class Target_ColSpce_HLGHTTpl extends RichRecordTpl
{

  public static final Target_ColSpce_HLGHTTpl INSTANCE = new Target_ColSpce_HLGHTTpl();

  public Target_ColSpce_HLGHTTpl()
  {
    super("Color Space", null, Icons.CMT_SDF.getImage(),
        (L2RichLengthTpl) Target_ColSpce.LENGTH_9);
    setVisible(false);

    // The value 6 is the only constructor argument that differs from the other two variants.
    addCheck(new CheckFieldMatch(ColorSpaceTpl.INSTANCE, ValueFactory
        .createValue(Integer.valueOf(6))));
  }

  public void constitute()
  {
    addElementTemplate(ColorSpaceTpl.INSTANCE);
    addLazyElementTemplate(PlaceholderTpl.FIXLEN_4);
    addElementTemplate(ColorSize1Tpl.INSTANCE);
    addElementTemplate(ColorSize2Tpl.INSTANCE);
    // Only two color sizes are listed, and a 2-long lazy placeholder follows them instead of a
    // third and fourth size.
    addLazyElementTemplate(PlaceholderTpl.FIXLEN_2);

  }

  @Override
  public RichRecord instantiate(L2ParentElement parent)
  {
    return new Target_ColSpce(parent, this);
  }
}
