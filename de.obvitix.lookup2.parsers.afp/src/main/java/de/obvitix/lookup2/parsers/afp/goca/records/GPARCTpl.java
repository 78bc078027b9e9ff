/*
 * Defines the GPARC record. It takes its length from InnerLengthTpl and adds a CheckFieldMatch
 * that requires OrderCodeTpl to equal 227. It has two children, the order code followed by the
 * hidden GPARCFieldsTpl body. Each instantiate call yields a plain RichRecord bound to this
 * template.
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

public class GPARCTpl extends RichRecordTpl {
   public static final GPARCTpl INSTANCE = new GPARCTpl();
   
   public GPARCTpl() {
      super("GPARC", "Partial Arc at Given Position", Icons.GOCA_SDF.getImage(), (L2RichLengthTpl) InnerLengthTpl.INSTANCE);
      
      addCheck(new CheckFieldMatch(OrderCodeTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(227))));
   }

   /**
    * OrderCodeTpl is registered before GPARCFieldsTpl, so the field the check compares sits ahead
    * of all body fields.
    */
   public void constitute() {
      addElementTemplate(OrderCodeTpl.INSTANCE);
      addElementTemplate(GPARCFieldsTpl.INSTANCE);
   }

   @Override
   public RichRecord instantiate(L2ParentElement parent) {
      return new RichRecord(parent, this);
   }
}
