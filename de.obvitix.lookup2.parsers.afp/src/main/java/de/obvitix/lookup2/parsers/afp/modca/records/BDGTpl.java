/*
 * Template for BDG records. The constructor gives the label, description, icon and SFLengthTpl
 * length template and registers a type ID check. constitute adds four element templates in order:
 * introducer, name, BDGTripletContainerTpl and padding. instantiate returns a BDG that keeps this
 * template.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PaddingBytesTpl;
import de.obvitix.lookup2.parsers.afp.SFIntroducerTpl;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.lenghts.SFLengthTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.BSF_DEGNameTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.containers.BDGTripletContainerTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class BDGTpl extends RichRecordTpl {
  
  /**
   * Shared instance; other instances can still be built through the public constructor.
   */
  public static final BDGTpl INSTANCE = new BDGTpl();
  
  public BDGTpl() {
    super("BDG", "Begin Document Environment Group", Icons.SF.getImage(), SFLengthTpl.INSTANCE);
    // Checks the value read through SFTypeIDTpl against 0xD3A8C4.
    addCheck(new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE, ValueFactory.createValue(0xD3A8C4)));
  }

  @Override
  public void constitute() {
    // Lazy registration is used for the introducer alone; the name, container and padding entries
    // all pass false.
    addLazyElementTemplate(SFIntroducerTpl.INSTANCE);
    addElementTemplate(BSF_DEGNameTpl.INSTANCE, false);
    addElementTemplate(BDGTripletContainerTpl.INSTANCE, false);
    addElementTemplate(PaddingBytesTpl.INSTANCE, false);
  }
  
  @Override
  public RichRecord instantiate(L2ParentElement parentElement) {
    return new BDG(parentElement, this);
  }


}
