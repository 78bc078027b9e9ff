/*
 * Template for the BFM record. The constructor sets label, icon and SFLengthTpl and adds a type ID
 * check. constitute registers the introducer, the BSF_FMNameTpl name, the BFMTripletContainerTpl
 * container and the padding, in that order. instantiate creates BFM records, which start the form
 * map step in afterRead.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PaddingBytesTpl;
import de.obvitix.lookup2.parsers.afp.SFIntroducerTpl;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.lenghts.SFLengthTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.BSF_FMNameTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.containers.BFMTripletContainerTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class BFMTpl extends RichRecordTpl {
  
  /**
   * Shared instance of this template; the public constructor allows more.
   */
  public static final BFMTpl INSTANCE = new BFMTpl();
  
  public BFMTpl() {
    super("BFM", "Begin Form Map", Icons.SF.getImage(), SFLengthTpl.INSTANCE);
    // Checks the value read through SFTypeIDTpl against 0xD3A8CD.
    addCheck(new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE, ValueFactory.createValue(0xD3A8CD)));
  }

  @Override
  public void constitute() {
    // Of the four entries, only the introducer is registered lazily; the rest pass false.
    addLazyElementTemplate(SFIntroducerTpl.INSTANCE);
    addElementTemplate(BSF_FMNameTpl.INSTANCE, false); //BEWARE we must not check this
    addElementTemplate(BFMTripletContainerTpl.INSTANCE, false); //Beware containers can be empty!
    addElementTemplate(PaddingBytesTpl.INSTANCE, false); //beware this can be empty
  }
  
  @Override
  public RichRecord instantiate(final L2ParentElement parentElement) {
    return new BFM(parentElement, this);
  }

}
