/*
 * Template for BGR records. The constructor sets label, icon and SFLengthTpl and adds a type ID
 * check. constitute registers the introducer, the BSF_GdoNameTpl name, the BGRTripletContainerTpl
 * container and the padding, in that order. instantiate produces BGR records, whose afterRead
 * starts the graphics step.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PaddingBytesTpl;
import de.obvitix.lookup2.parsers.afp.SFIntroducerTpl;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.lenghts.SFLengthTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.BSF_GdoNameTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.containers.BGRTripletContainerTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class BGRTpl extends RichRecordTpl {
  
  /**
   * Shared instance; further instances are still possible through the public constructor.
   */
  public static final BGRTpl INSTANCE = new BGRTpl();
  
  public BGRTpl() {
    super("BGR", "Begin Graphics Object", Icons.SF.getImage(), SFLengthTpl.INSTANCE);
    // The value read by SFTypeIDTpl is compared with 0xD3A8BB.
    addCheck(new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE, ValueFactory.createValue(0xD3A8BB)));
  }

  @Override
  public void constitute() {
    // The introducer goes through the lazy method; the three following templates all pass false.
    addLazyElementTemplate(SFIntroducerTpl.INSTANCE);
    addElementTemplate(BSF_GdoNameTpl.INSTANCE, false); //BEWARE we must not check this
    addElementTemplate(BGRTripletContainerTpl.INSTANCE, false); //Beware containers can be empty!
    addElementTemplate(PaddingBytesTpl.INSTANCE, false); //beware this can be empty
  }
  
  @Override
  public RichRecord instantiate(L2ParentElement parentElement) {
    return new BGR(parentElement, this);
  }


}
