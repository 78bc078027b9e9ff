/*
 * Describes a triplet kind with a placeholder before its stamp field. The constructor fixes the
 * "[72]" label, icon and TLengthTpl length and adds a check that TIDTpl equals 0x72. constitute
 * adds TIDTpl and PlaceholderTpl.FIXLEN_1 lazily and then UDTSTpl, and instantiate returns a
 * Triplet.
 */
package de.obvitix.lookup2.parsers.afp.triplets.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.lenghts.TLengthTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.TIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.UDTSTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * Universal Date and Time Stamp Triplet
 */
public class T72Tpl extends RichRecordTpl //0x72
{
   public static final T72Tpl INSTANCE = new T72Tpl();

   public T72Tpl()
   {
      super("[72]","Universal Date and Time Stamp Triplet",Icons.TRIPLET.getImage(),TLengthTpl.LENGTH);

      // 0x72 must agree with the "[72]" label.
      addCheck(new CheckFieldMatch(1,TIDTpl.INSTANCE,ValueFactory.createValue(0x72)));
   }

   public void constitute()
   {
      addLazyElementTemplate(TIDTpl.INSTANCE);
      // PlaceholderTpl.FIXLEN_1 sits between TIDTpl and UDTSTpl, so removing or moving it changes
      // what follows the identifier. It is added lazily like TIDTpl.
      addLazyElementTemplate(PlaceholderTpl.FIXLEN_1);
      // UDTSTpl is the only entry added with addElementTemplate.
      addElementTemplate(UDTSTpl.INSTANCE);
   }

   @Override
   public RichRecord instantiate(L2ParentElement parent) {
      return new Triplet(parent,this);
   }
}
