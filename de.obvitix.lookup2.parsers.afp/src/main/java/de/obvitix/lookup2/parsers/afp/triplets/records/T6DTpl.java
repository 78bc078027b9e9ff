/*
 * Describes a short triplet kind holding a single data field after the identifier. The constructor
 * sets the "[6D]" label, icon and TLengthTpl length and adds a check that TIDTpl is 0x6D.
 * constitute adds the lazy TIDTpl and then GCSGIDTpl, and instantiate returns a Triplet.
 */
package de.obvitix.lookup2.parsers.afp.triplets.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.lenghts.TLengthTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.GCSGIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.TIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * Extension Font Triplet
 */
public class T6DTpl extends RichRecordTpl //0x6D
{
   public static final T6DTpl INSTANCE = new T6DTpl();

   public T6DTpl()
   {
      super("[6D]","Extension Font Triplet",Icons.TRIPLET.getImage(),TLengthTpl.LENGTH);

      // 0x6D must agree with the "[6D]" label.
      addCheck(new CheckFieldMatch(1,TIDTpl.INSTANCE,ValueFactory.createValue(0x6D)));
   }

   public void constitute()
   {
      addLazyElementTemplate(TIDTpl.INSTANCE);
      // GCSGIDTpl is the only field after the identifier, added with the one-argument form.
      addElementTemplate(GCSGIDTpl.INSTANCE);
   }

   @Override
   public RichRecord instantiate(L2ParentElement parent) {
      return new Triplet(parent,this);
   }
}
