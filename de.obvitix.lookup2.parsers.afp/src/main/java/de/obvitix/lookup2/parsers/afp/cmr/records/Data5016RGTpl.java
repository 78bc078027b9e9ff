/*
 * Describes a repeating group of fixed length FixedLengthTpl.LENGTH_2 that holds only an
 * IndexedColorValueTpl field. It has null display text and uses the repetition icon. Unlike the
 * record templates, instantiate wraps it in a DataRG rather than a DataRec, tied to the parent and
 * this template.
 */
package de.obvitix.lookup2.parsers.afp.cmr.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.cmr.fields.IndexedColorValueTpl;
import de.obvitix.lookup2.parsers.afp.decorators.ItalicDecorator;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class Data5016RGTpl extends RichRecordTpl
{
   public static final Data5016RGTpl INSTANCE = new Data5016RGTpl();

   public Data5016RGTpl()
   {
      super("Dat5016RG", null, Icons.REPETITION.getImage(), FixedLengthTpl.LENGTH_2);
      setDecorator(ItalicDecorator.INSTANCE);
   }

   public void constitute()
   {
      addElementTemplate(IndexedColorValueTpl.INSTANCE);
   }

   @Override
   public RichRecord instantiate(final L2ParentElement aParent)
   {
      return new DataRG(aParent, this);
   }
}
