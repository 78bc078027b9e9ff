/*
 * Describes the BAG record layout and creates BAG objects for it. The constructor sets the short
 * label, display text, icon and SFLengthTpl length template, then adds an identifier check.
 * constitute registers the element templates in sequence: introducer, name field, triplet
 * container and padding. instantiate binds each new BAG to this template.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PaddingBytesTpl;
import de.obvitix.lookup2.parsers.afp.SFIntroducerTpl;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.lenghts.SFLengthTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.BSF_AEGNameTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.containers.BAGTripletContainerTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class BAGTpl extends RichRecordTpl {
  
  /**
   * Shared template other code can refer to; the constructor stays public, so separate instances
   * are still possible.
   */
  public static final BAGTpl INSTANCE = new BAGTpl();
  
  public BAGTpl() {
    super("BAG", "Begin Active Environment Group", Icons.SF.getImage(), SFLengthTpl.INSTANCE);
    // Compares the value read through SFTypeIDTpl with 0xD3A8C9.
    addCheck(new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE, ValueFactory.createValue(0xD3A8C9)));
  }

  @Override
  public void constitute() {
    // The introducer goes through the lazy variant; the three templates after it are registered
    // with false.
    addLazyElementTemplate(SFIntroducerTpl.INSTANCE);
    addElementTemplate(BSF_AEGNameTpl.INSTANCE, false);
    addElementTemplate(BAGTripletContainerTpl.INSTANCE, false);
    addElementTemplate(PaddingBytesTpl.INSTANCE, false);
  }
  
  @Override
  public RichRecord instantiate(L2ParentElement parentElement) {
    return new BAG(parentElement, this);
  }


}
