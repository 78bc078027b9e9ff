/*
 * Defines the GSCA record. InnerLengthTpl gives its length, and a CheckFieldMatch requires
 * OrderCodeTpl to equal 52. constitute adds the order code followed by the hidden GSCAFieldsTpl
 * body, and instantiate returns a plain RichRecord for this template.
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

public class GSCATpl extends RichRecordTpl {
   public static final GSCATpl INSTANCE = new GSCATpl();
   
   public GSCATpl() {
      super("GSCA", "Set Character Angle", Icons.GOCA_SDF.getImage(), (L2RichLengthTpl) InnerLengthTpl.INSTANCE);
      
      addCheck(new CheckFieldMatch(OrderCodeTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(52))));
   }

   /**
    * The order code is a direct child here, while the X and Y fields sit one level down inside
    * GSCAFieldsTpl.
    */
   public void constitute() {
      addElementTemplate(OrderCodeTpl.INSTANCE);
      addElementTemplate(GSCAFieldsTpl.INSTANCE);
   }

   @Override
   public RichRecord instantiate(L2ParentElement parent) {
      return new RichRecord(parent, this);
   }
}
