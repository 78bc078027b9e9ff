/*
 * Describes a hidden target color-space record of fixed length 9 that is accepted when its
 * color-space field holds 8. It reads the color space, a reserved placeholder of length 4, color
 * sizes 1 to 3 and a reserved placeholder of length 1. Records are built as Target_ColSpce, so
 * after reading they store 8 in CMTTargetColorSpaceVariable. Because 8 is not 6, no highlight
 * group length is derived.
 */
package de.obvitix.lookup2.parsers.afp.cmt.records;

import de.obvitix.lookup2.parsers.afp.ColorSize1Tpl;
import de.obvitix.lookup2.parsers.afp.ColorSize2Tpl;
import de.obvitix.lookup2.parsers.afp.ColorSize3Tpl;
import de.obvitix.lookup2.parsers.afp.ColorSpaceTpl;
import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class Target_ColSpce_CIELABTpl extends RichRecordTpl
{
  public final static Target_ColSpce_CIELABTpl INSTANCE = new Target_ColSpce_CIELABTpl();

  public Target_ColSpce_CIELABTpl()
  {
    // The length comes from Target_ColSpce.LENGTH_9, a fixed length of 9, so the record's size
    // does not depend on the values read.
    super("Color Space", null, Icons.CMT_SDF.getImage(), Target_ColSpce.LENGTH_9);
    
    setVisible(false);
    
    //Color-Space is active (value = 0x08)
    addCheck(new CheckFieldMatch(ColorSpaceTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(8))));
  }
  
  @Override
  public void constitute()
  {
    //Color-Space field
    addElementTemplate(ColorSpaceTpl.INSTANCE);

    //Reserved field
    addLazyElementTemplate(PlaceholderTpl.FIXLEN_4);
    
    //Color-size1 field
    addElementTemplate(ColorSize1Tpl.INSTANCE);
    
    //Color-size2 field
    addElementTemplate(ColorSize2Tpl.INSTANCE);
    
    //Color-size3 field 
    addElementTemplate(ColorSize3Tpl.INSTANCE);
    
    //Reserved field
    addLazyElementTemplate(PlaceholderTpl.FIXLEN_1);
  }

  @Override
  public RichRecord instantiate(L2ParentElement parent)
  {
    return new Target_ColSpce(parent, this);
  }
}
