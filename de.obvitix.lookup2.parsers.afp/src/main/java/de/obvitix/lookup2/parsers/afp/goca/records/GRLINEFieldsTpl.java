/*
 * Holds the body of the GRLINE record: the X and Y start position followed by an end points
 * container. It is measured with Constants.GOCA_DO_LENGTH and marked not visible. GRLINETpl adds
 * INSTANCE after its order code.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Constants;
import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.containers.GRLINEEndPointsContainerTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.XPOSStartPositionTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.YPOSStartPositionTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class GRLINEFieldsTpl extends RichRecordTpl {
   public static final GRLINEFieldsTpl INSTANCE = new GRLINEFieldsTpl();
   
   public GRLINEFieldsTpl() {
      super("GRLINE", "Relative Line at Given Position", Icons.GOCA_SDF.getImage(), (L2RichLengthTpl) Constants.GOCA_DO_LENGTH);
      
      setVisible(false);
   }

   public void constitute() {
      addElementTemplate(XPOSStartPositionTpl.INSTANCE);
      addElementTemplate(YPOSStartPositionTpl.INSTANCE);
      // The end points container comes after both start position fields. It is the only child here
      // registered with the extra false argument.
      addElementTemplate(GRLINEEndPointsContainerTpl.INSTANCE, false);
   }

   @Override
   public RichRecord instantiate(L2ParentElement parent) {
      return new RichRecord(parent, this);
   }
}
