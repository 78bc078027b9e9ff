/*
 * Describes a repeating group with a fixed length of 6. It holds an indexed color value followed
 * by cyan, magenta, yellow and black intensity fields. It passes null display text, shows the
 * repetition icon and is decorated in italics. constitute registers the five fields in that order,
 * and instantiate creates a DataRG for a parent.
 */
package de.obvitix.lookup2.parsers.afp.cmr.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.cmr.fields.IndexedColorValueTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.IntensityBlackTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.IntensityCyanTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.IntensityMagentaTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.IntensityYellowTpl;
import de.obvitix.lookup2.parsers.afp.decorators.ItalicDecorator;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class Data5018RGTpl extends RichRecordTpl
{
   public static final Data5018RGTpl INSTANCE = new Data5018RGTpl();

   public Data5018RGTpl()
   {
      // A new FixedLengthTpl is built from the boxed value 6 instead of a shared constant. The
      // group gets this one length independently of the five templates registered below, so
      // changing either side needs the other checked by hand.
      super("Dat5018RG", null, Icons.REPETITION.getImage(), new FixedLengthTpl(Integer.valueOf(6)));
      setDecorator(ItalicDecorator.INSTANCE);
   }

   public void constitute()
   {
      addElementTemplate(IndexedColorValueTpl.INSTANCE);
      addElementTemplate(IntensityCyanTpl.INSTANCE);
      addElementTemplate(IntensityMagentaTpl.INSTANCE);
      addElementTemplate(IntensityYellowTpl.INSTANCE);
      addElementTemplate(IntensityBlackTpl.INSTANCE);
   }

   @Override
   public RichRecord instantiate(final L2ParentElement aParent)
   {
      return new DataRG(aParent, this);
   }
}
