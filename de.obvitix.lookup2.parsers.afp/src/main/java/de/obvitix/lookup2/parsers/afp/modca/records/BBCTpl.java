/*
 * Template for the BBC record. The constructor sets label, icon and SFLengthTpl, and adds a check
 * on the type ID. constitute lists the elements in order: introducer, BSF_BCdoNameTpl name,
 * BBCTripletContainerTpl and padding. instantiate creates BBC records, which run the barcode step
 * in their afterRead.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PaddingBytesTpl;
import de.obvitix.lookup2.parsers.afp.SFIntroducerTpl;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.lenghts.SFLengthTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.BSF_BCdoNameTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.containers.BBCTripletContainerTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class BBCTpl extends RichRecordTpl {
  
  /**
   * Shared instance of this template; the constructor is still public.
   */
  public static final BBCTpl INSTANCE = new BBCTpl();
  
  public BBCTpl() {
    super("BBC", "Begin Bar Code Object", Icons.SF.getImage(), SFLengthTpl.INSTANCE);
    // The type ID read by SFTypeIDTpl is checked against 0xD3A8EB.
    addCheck(new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE, ValueFactory.createValue(0xD3A8EB)));
  }

  @Override
  public void constitute() {
    // Only the introducer uses the lazy registration; every later element passes false as its
    // second argument.
    addLazyElementTemplate(SFIntroducerTpl.INSTANCE);
    addElementTemplate(BSF_BCdoNameTpl.INSTANCE, false); //BEWARE we must not check this
    addElementTemplate(BBCTripletContainerTpl.INSTANCE, false); //Beware containers can be empty!
    addElementTemplate(PaddingBytesTpl.INSTANCE, false); //beware this can be empty
  }
  
  @Override
  public RichRecord instantiate(final L2ParentElement parentElement) {
    return new BBC(parentElement, this);
  }

}
