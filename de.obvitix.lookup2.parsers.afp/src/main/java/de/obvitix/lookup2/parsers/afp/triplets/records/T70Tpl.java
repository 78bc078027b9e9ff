/*
 * Describes a triplet kind with one flags field. The constructor fixes the "[70]" label, the
 * triplet icon and TLengthTpl length and requires TIDTpl to equal 0x70. constitute adds the lazy
 * TIDTpl and then BgMxFlgsTpl, and instantiate produces a Triplet bound here.
 */
package de.obvitix.lookup2.parsers.afp.triplets.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.lenghts.TLengthTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.BgMxFlgsTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.TIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * Presentation Space Reset Mixing Triplet
 */
public class T70Tpl extends RichRecordTpl //0x70
{
   public static final T70Tpl INSTANCE = new T70Tpl();

   public T70Tpl()
   {
      super("[70]","Presentation Space Reset Mixing Triplet",Icons.TRIPLET.getImage(),TLengthTpl.LENGTH);

      // This triplet check uses 0x70, the same number the keyword template T71Keyword70Tpl
      // matches. That template, however, tests T71KeywordIDTpl instead of TIDTpl.
      addCheck(new CheckFieldMatch(1,TIDTpl.INSTANCE,ValueFactory.createValue(0x70)));
   }

   public void constitute()
   {
      addLazyElementTemplate(TIDTpl.INSTANCE);
      // BgMxFlgsTpl is the single field after the identifier.
      addElementTemplate(BgMxFlgsTpl.INSTANCE);
   }

   @Override
   public RichRecord instantiate(L2ParentElement parent) {
      return new Triplet(parent,this);
   }
}
