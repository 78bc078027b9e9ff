/*
 * Defines the GSAP record with the same two-part layout as GPARC and GRLINE. It takes an
 * InnerLengthTpl length and a check that OrderCodeTpl equals 34. Its children are the order code
 * and the hidden GSAPFieldsTpl body.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.OrderCodeTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class GSAPTpl extends RichRecordTpl {
   public static final GSAPTpl INSTANCE = new GSAPTpl();
   
   /**
    * The name and title are repeated on GSAPFieldsTpl. Only this outer template registers the
    * order code check.
    */
   public GSAPTpl() {
      super("GSAP", "Set Arc Parameters", Icons.GOCA_SDF.getImage(), (L2RichLengthTpl) InnerLengthTpl.INSTANCE);
      
      addCheck(new CheckFieldMatch(OrderCodeTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(34))));
   }

   public void constitute() {
      addElementTemplate(OrderCodeTpl.INSTANCE);
      addElementTemplate(GSAPFieldsTpl.INSTANCE);
   }

   @Override
   public RichRecord instantiate(L2ParentElement parent) {
      return new RichRecord(parent, this);
   }
}
