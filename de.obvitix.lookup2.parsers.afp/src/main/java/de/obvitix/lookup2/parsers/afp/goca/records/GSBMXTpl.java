/*
 * Defines the GSBMX record as a single fixed-length template. FixedLengthTpl.LENGTH_2 sets its
 * size, and a check requires OrderCodeTpl to equal 13. The order code and GSBMXMODETpl are its
 * direct children, with no separate hidden fields record.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.GSBMXMODETpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.OrderCodeTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class GSBMXTpl extends RichRecordTpl {
   public static final GSBMXTpl INSTANCE = new GSBMXTpl();
   
   public GSBMXTpl() {
      super("GSBMX", "Set Background Mix", Icons.GOCA_SDF.getImage(), (L2RichLengthTpl) FixedLengthTpl.LENGTH_2);
      
      addCheck(new CheckFieldMatch(OrderCodeTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(13))));
   }

   public void constitute() {
      // The order code is added through addLazyElementTemplate. The other records in this package
      // that add an order code use addElementTemplate for it.
      addLazyElementTemplate(OrderCodeTpl.INSTANCE);
      addElementTemplate(GSBMXMODETpl.INSTANCE);
   }

   @Override
   public RichRecord instantiate(L2ParentElement parent) {
      return new RichRecord(parent, this);
   }
}
