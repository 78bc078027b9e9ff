/*
 * Describes a hidden color-space record of fixed length 9 that applies when its color-space field
 * holds 80. The constructor sets the length, the visibility and the match check, and constitute
 * lists the fields in read order: color space, a reserved placeholder of length 4, color size 1,
 * color size 2 and a reserved placeholder of length 2. instantiate wraps each read record in a
 * Source_ColSpce. The field layout matches the highlight variant, and only the checked value
 * differs.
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

public class Source_ColSpce_GOCATpl extends RichRecordTpl
{
  /**
   * Single shared template instance, used wherever this record layout is offered.
   */
  public final static Source_ColSpce_GOCATpl INSTANCE = new Source_ColSpce_GOCATpl();
  
  public Source_ColSpce_GOCATpl()
  {
    super("Color Space", null, Icons.CMT_SDF.getImage(), Source_ColSpce.LENGTH_9);
    
    setVisible(false);
    
    //Color-Space is active (value = 0x50)
    addCheck(new CheckFieldMatch(ColorSpaceTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(80))));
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
