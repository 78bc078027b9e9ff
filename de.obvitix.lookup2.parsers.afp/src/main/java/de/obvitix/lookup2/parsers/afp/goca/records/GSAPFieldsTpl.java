/*
 * Holds the body of the GSAP record: four fields, GSAPP, GSAPQ, GSAPR and GSAPS. It is measured
 * with Constants.GOCA_DO_LENGTH and marked not visible. GSAPTpl places INSTANCE after its order
 * code.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Constants;
import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.GSAPPTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.GSAPQTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.GSAPRTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.GSAPSTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class GSAPFieldsTpl extends RichRecordTpl {
   public static final GSAPFieldsTpl INSTANCE = new GSAPFieldsTpl();
   
   public GSAPFieldsTpl() {
      super("GSAP", "Set Arc Parameters", Icons.GOCA_SDF.getImage(), (L2RichLengthTpl) Constants.GOCA_DO_LENGTH);
      
      setVisible(false);
   }

   /**
    * The four templates are registered in P, Q, R, S order. Changing these calls changes the
    * sequence of child templates.
    */
   public void constitute() {
      addElementTemplate(GSAPPTpl.INSTANCE);
      addElementTemplate(GSAPQTpl.INSTANCE);
      addElementTemplate(GSAPRTpl.INSTANCE);
      addElementTemplate(GSAPSTpl.INSTANCE);
   }

   @Override
   public RichRecord instantiate(L2ParentElement parent) {
      return new RichRecord(parent, this);
   }
}
