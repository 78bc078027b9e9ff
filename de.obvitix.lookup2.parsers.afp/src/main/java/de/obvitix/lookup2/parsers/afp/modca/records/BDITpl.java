/*
 * Template for the BDI record. The constructor sets label, icon and SFLengthTpl and adds a type ID
 * check. constitute registers the introducer, the BSF_IndxNameTpl name, the BDITripletContainerTpl
 * container and the padding, in that order. instantiate produces BDI records, whose afterRead
 * starts the index step.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PaddingBytesTpl;
import de.obvitix.lookup2.parsers.afp.SFIntroducerTpl;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.lenghts.SFLengthTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.BSF_IndxNameTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.containers.BDITripletContainerTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class BDITpl extends RichRecordTpl {
  
  /**
   * Shared instance of this template; the public constructor allows more.
   */
  public static final BDITpl INSTANCE = new BDITpl();
  
  public BDITpl() {
    super("BDI", "Begin Document Index", Icons.SF.getImage(), SFLengthTpl.INSTANCE);
    // The value read by SFTypeIDTpl is compared with 0xD3A8A7.
    addCheck(new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE, ValueFactory.createValue(0xD3A8A7)));
  }

  @Override
  public void constitute() {
    // The introducer is the only element added lazily; the other three pass false.
    addLazyElementTemplate(SFIntroducerTpl.INSTANCE);
    addElementTemplate(BSF_IndxNameTpl.INSTANCE, false); //BEWARE we must not check this
    addElementTemplate(BDITripletContainerTpl.INSTANCE, false); //Beware containers can be empty!
    addElementTemplate(PaddingBytesTpl.INSTANCE, false); //beware this can be empty
  }
  
  @Override
  public RichRecord instantiate(final L2ParentElement parentElement) {
    return new BDI(parentElement, this);
  }

}
