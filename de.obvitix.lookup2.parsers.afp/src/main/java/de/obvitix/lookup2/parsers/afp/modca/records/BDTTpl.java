/*
 * Template for the BDT record. The constructor sets label, icon and SFLengthTpl and adds a type ID
 * check. constitute registers the introducer, the BSF_DocNameTpl name, the FIXLEN_2 placeholder,
 * the BDTTripletContainerTpl container and the padding, in that order. instantiate creates BDT
 * records tied to this template.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PaddingBytesTpl;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.SFIntroducerTpl;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.lenghts.SFLengthTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.BSF_DocNameTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.containers.BDTTripletContainerTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class BDTTpl extends RichRecordTpl {
  
  /**
   * Shared instance; the constructor is still public.
   */
  public static final BDTTpl INSTANCE = new BDTTpl();
  
  public BDTTpl() {
    super("BDT", "Begin Document", Icons.SF.getImage(), SFLengthTpl.INSTANCE);
    // Checks the type ID read through SFTypeIDTpl against 0xD3A8A8.
    addCheck(new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE, ValueFactory.createValue(0xD3A8A8)));
  }

  @Override
  public void constitute() {
    addLazyElementTemplate(SFIntroducerTpl.INSTANCE);
    // Unlike the name templates of the other begin records here, the name is added with the
    // one-argument overload rather than with false.
    addElementTemplate(BSF_DocNameTpl.INSTANCE);
    // The FIXLEN_2 placeholder is added lazily with false and sits between the name and the
    // triplet container, so it has to stay in this position in the sequence.
    addLazyElementTemplate(PlaceholderTpl.FIXLEN_2, false);
    addElementTemplate(BDTTripletContainerTpl.INSTANCE, false);
    addElementTemplate(PaddingBytesTpl.INSTANCE, false);
  }
  
  @Override
  public RichRecord instantiate(L2ParentElement parentElement) {
    return new BDT(parentElement, this);
  }


}
