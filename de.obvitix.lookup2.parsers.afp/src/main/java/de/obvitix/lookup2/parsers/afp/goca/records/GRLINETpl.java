/*
 * Defines the GRLINE record. InnerLengthTpl gives its length, and a CheckFieldMatch requires
 * OrderCodeTpl to equal 225. constitute adds the order code before the hidden GRLINEFieldsTpl
 * body, and instantiate returns a plain RichRecord.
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

public class GRLINETpl extends RichRecordTpl {
   public static final GRLINETpl INSTANCE = new GRLINETpl();
   
   /**
    * The name and title match GRLINEFieldsTpl. Only this outer template carries the check and the
    * inner length.
    */
   public GRLINETpl() {
      super("GRLINE", "Relative Line at Given Position", Icons.GOCA_SDF.getImage(), (L2RichLengthTpl) InnerLengthTpl.INSTANCE);
      
      addCheck(new CheckFieldMatch(OrderCodeTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(225))));
   }

   public void constitute() {
      addElementTemplate(OrderCodeTpl.INSTANCE);
      addElementTemplate(GRLINEFieldsTpl.INSTANCE);
   }

   @Override
   public RichRecord instantiate(L2ParentElement parent) {
      return new RichRecord(parent, this);
   }
}
