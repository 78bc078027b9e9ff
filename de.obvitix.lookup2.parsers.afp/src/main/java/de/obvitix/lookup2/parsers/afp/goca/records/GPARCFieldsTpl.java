/*
 * Holds the field layout of the GPARC record body: the start position, the center, MHFR, the start
 * angle and the sweep angle templates. It is measured with Constants.GOCA_DO_LENGTH and marked not
 * visible. GPARCTpl adds INSTANCE right after its order code, so this template supplies everything
 * that follows that code.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Constants;
import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.MHFRTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.StartAngleTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.SweepAngleTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.XCENTTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.XPOSStartPositionTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.YCENTTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.YPOSStartPositionTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class GPARCFieldsTpl extends RichRecordTpl {
   public static final GPARCFieldsTpl INSTANCE = new GPARCFieldsTpl();
   
   public GPARCFieldsTpl() {
      super("GPARC", "Partial Arc at Given Position", Icons.GOCA_SDF.getImage(), (L2RichLengthTpl) Constants.GOCA_DO_LENGTH);
      
      // The wrapper itself is marked hidden, while GPARCTpl, which carries the same name and
      // title, has no such call.
      setVisible(false);
   }

   /**
    * The registration order is X and Y start position, then X and Y center, then MHFR and the two
    * angles. Reordering these calls changes the sequence of child templates.
    */
   public void constitute() {
      addElementTemplate(XPOSStartPositionTpl.INSTANCE);
      addElementTemplate(YPOSStartPositionTpl.INSTANCE);
      addElementTemplate(XCENTTpl.INSTANCE);
      addElementTemplate(YCENTTpl.INSTANCE);
      addElementTemplate(MHFRTpl.INSTANCE);
      addElementTemplate(StartAngleTpl.INSTANCE);
      addElementTemplate(SweepAngleTpl.INSTANCE);
   }

   @Override
   public RichRecord instantiate(L2ParentElement parent) {
      return new RichRecord(parent, this);
   }
}
