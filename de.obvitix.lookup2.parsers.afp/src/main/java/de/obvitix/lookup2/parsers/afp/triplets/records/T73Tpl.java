/*
 * Describes a triplet kind that has no data field of its own. The constructor sets the "[73]"
 * label, triplet icon and TLengthTpl length and requires TIDTpl to equal 0x73. constitute adds
 * only lazy templates, and instantiate returns a Triplet.
 */
package de.obvitix.lookup2.parsers.afp.triplets.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.lenghts.TLengthTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.TIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * IMM Insertion Triplet
 */
public class T73Tpl extends RichRecordTpl //0x73
{
   public static final T73Tpl INSTANCE = new T73Tpl();

   public T73Tpl()
   {
      super("[73]","IMM Insertion Triplet",Icons.TRIPLET.getImage(),TLengthTpl.LENGTH);

      // The check value 0x73 pairs with the "[73]" label.
      addCheck(new CheckFieldMatch(1,TIDTpl.INSTANCE,ValueFactory.createValue(0x73)));
   }

   public void constitute()
   {
      addLazyElementTemplate(TIDTpl.INSTANCE);
      // Only TIDTpl and PlaceholderTpl.FIXLEN_1 are registered, both lazily. Unlike every other
      // template in this document, there is no addElementTemplate call.
      addLazyElementTemplate(PlaceholderTpl.FIXLEN_1);
   }

   @Override
   public RichRecord instantiate(L2ParentElement parent) {
      // Still a Triplet, like each TLengthTpl-based template here.
      return new Triplet(parent,this);
   }
}
