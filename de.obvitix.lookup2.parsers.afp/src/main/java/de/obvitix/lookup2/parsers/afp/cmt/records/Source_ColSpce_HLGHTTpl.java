/*
 * Describes a hidden color-space record of fixed length 9 whose color-space field must hold 6. Its
 * fields are read in the order color space, a reserved placeholder of length 4, color size 1,
 * color size 2 and a reserved placeholder of length 2, and each record is built as a
 * Source_ColSpce. Source_ColVal_HLGHTTpl compares the source color-space variable with the same
 * value 6, and Target_ColSpce tests for 6 before it derives a highlight group length.
 */
package de.obvitix.lookup2.parsers.afp.cmt.records;

import de.obvitix.lookup2.parsers.afp.ColorSize1Tpl;
import de.obvitix.lookup2.parsers.afp.ColorSize2Tpl;
import de.obvitix.lookup2.parsers.afp.ColorSpaceTpl;
import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class Source_ColSpce_HLGHTTpl extends RichRecordTpl
{

  public final static Source_ColSpce_HLGHTTpl INSTANCE = new Source_ColSpce_HLGHTTpl();
  
  public Source_ColSpce_HLGHTTpl()
  {
    // The length is Source_ColSpce.LENGTH_9, so the record's size does not depend on the values
    // read.
    super("Color Space", null, Icons.CMT_SDF.getImage(), Source_ColSpce.LENGTH_9);
    
    setVisible(false);
    
    //Color-Space is active (values = 0x06)
    addCheck(new CheckFieldMatch(ColorSpaceTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(6))));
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
    
    //Reserved field
    addLazyElementTemplate(PlaceholderTpl.FIXLEN_2);
  }

  @Override
  public RichRecord instantiate(L2ParentElement parent)
  {
    return new Source_ColSpce(parent, this);
  }

}
