/*
 * Describes a hidden color-space record of fixed length 9 that is selected when the color space
 * holds 64. Unlike the 80 and 6 variants, it reads only color size 1, followed by a reserved
 * placeholder of length 3. That placeholder takes the place of color size 2 and the reserved field
 * of length 2. Records are built as Source_ColSpce, and 64 is also the value Source_ColVal_OCATpl
 * checks.
 */
package de.obvitix.lookup2.parsers.afp.cmt.records;

import de.obvitix.lookup2.parsers.afp.ColorSize1Tpl;
import de.obvitix.lookup2.parsers.afp.ColorSpaceTpl;
import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class Source_ColSpce_OCATpl extends RichRecordTpl
{
  public final static Source_ColSpce_OCATpl INSTANCE = new Source_ColSpce_OCATpl();
  
  public Source_ColSpce_OCATpl()
  {
    super("Color Space", null, Icons.CMT_SDF.getImage(), Source_ColSpce.LENGTH_9);
    
    setVisible(false);
    
    //Color-Space is active (value = 0x40)
    addCheck(new CheckFieldMatch(ColorSpaceTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(64))));
  }
  
  /**
   * The order of the addElementTemplate calls is the order in which the fields are read.
   */
  @Override
  public void constitute()
  {
    //Color-Space field
    addElementTemplate(ColorSpaceTpl.INSTANCE);

    //Reserved field
    addLazyElementTemplate(PlaceholderTpl.FIXLEN_4);
    
    //Color-size1 field
    addElementTemplate(ColorSize1Tpl.INSTANCE);
    
    //Reserved field
    addLazyElementTemplate(PlaceholderTpl.FIXLEN_3);
  }

  @Override
  public RichRecord instantiate(L2ParentElement parent)
  {
    return new Source_ColSpce(parent, this);
  }
}
