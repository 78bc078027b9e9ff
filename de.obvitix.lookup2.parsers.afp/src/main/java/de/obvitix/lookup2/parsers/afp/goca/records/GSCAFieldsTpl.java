/*
 * Holds the body of the GSCA record: the GSCAXPOS and GSCAYPOS fields. It is measured with
 * Constants.GOCA_DO_LENGTH and marked not visible. GSCATpl adds INSTANCE after its order code.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Constants;
import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.GSCAXPOSTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.GSCAYPOSTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class GSCAFieldsTpl extends RichRecordTpl {
   public static final GSCAFieldsTpl INSTANCE = new GSCAFieldsTpl();
   
   public GSCAFieldsTpl() {
      super("GSCA", "Set Character Angle", Icons.GOCA_SDF.getImage(), (L2RichLengthTpl) Constants.GOCA_DO_LENGTH);
      
      setVisible(false);
   }

   /**
    * X is registered before Y. Swapping these calls swaps the order of the two child templates.
    */
   public void constitute() {
      addElementTemplate(GSCAXPOSTpl.INSTANCE);
      addElementTemplate(GSCAYPOSTpl.INSTANCE);
   }

   @Override
   public RichRecord instantiate(L2ParentElement parent) {
      return new RichRecord(parent, this);
   }
}
