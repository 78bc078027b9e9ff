/*
 * Describes a repeating group with a fixed length of 9. It holds an indexed color value, three
 * CIELAB fields (CIELABValueLumTpl, CIELABValueATpl, CIELABValueBTpl) and a gray intensity field.
 * Display text is null and the repetition icon is used. constitute adds the five fields in that
 * sequence, and instantiate builds a DataRG bound to a parent and this template.
 */
package de.obvitix.lookup2.parsers.afp.cmr.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.cmr.fields.CIELABValueATpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.CIELABValueBTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.CIELABValueLumTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.IndexedColorValueTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.IntensityGrayTpl;
import de.obvitix.lookup2.parsers.afp.decorators.ItalicDecorator;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class Data5020RGTpl extends RichRecordTpl
{
   public static final Data5020RGTpl INSTANCE = new Data5020RGTpl();

   public Data5020RGTpl()
   {
      // The length 9 is boxed for a fresh FixedLengthTpl. It is set apart from the field list in
      // constitute, so adding, removing or resizing a field there does not update it.
      super("Dat5020RG", null, Icons.REPETITION.getImage(), new FixedLengthTpl(Integer.valueOf(9)));
      setDecorator(ItalicDecorator.INSTANCE);
   }

   public void constitute()
   {
      addElementTemplate(IndexedColorValueTpl.INSTANCE);
      addElementTemplate(CIELABValueLumTpl.INSTANCE);
      addElementTemplate(CIELABValueATpl.INSTANCE);
      addElementTemplate(CIELABValueBTpl.INSTANCE);
      addElementTemplate(IntensityGrayTpl.INSTANCE);
   }

   @Override
   public RichRecord instantiate(final L2ParentElement aParent)
   {
      return new DataRG(aParent, this);
   }
}
