/*
 * A GOCA record titled "No Operation" with a fixed length of one and no child element templates.
 * Its only rule is a CheckFieldMatch that pairs OrderCodeTpl with the value 0.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.OrderCodeTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class GNOP1Tpl extends RichRecordTpl {
   public static final GNOP1Tpl INSTANCE = new GNOP1Tpl();
   
   /**
    * FixedLengthTpl.LENGTH_1 is used here instead of InnerLengthTpl, so no inner length is
    * involved. Because constitute stays empty, the OrderCodeTpl named in the check is never added
    * as a child element of this record.
    */
   public GNOP1Tpl() {
      super("GNOP1", "No Operation", Icons.GOCA_SDF.getImage(), (L2RichLengthTpl) FixedLengthTpl.LENGTH_1);
      
      addCheck(new CheckFieldMatch(OrderCodeTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(0))));
   }

   public void constitute() {
   }

   @Override
   public RichRecord instantiate(L2ParentElement parent) {
      return new RichRecord(parent, this);
   }
}
