/*
 * Defines the EMO record layout and creates EMO records. The constructor sets the name,
 * description, icon, the SFLengthTpl length template and a type id check against 0xD3A9DF.
 * constitute lists the element templates in order, and instantiate binds each new EMO to this
 * template.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PaddingBytesTpl;
import de.obvitix.lookup2.parsers.afp.SFIntroducerTpl;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.lenghts.SFLengthTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.BSF_OvlyNameTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.containers.EMOTripletContainerTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class EMOTpl extends RichRecordTpl {

  /**
   * A single shared instance, built when the class loads.
   */
  public static final EMOTpl INSTANCE = new EMOTpl();
  
  public EMOTpl() {
    super("EMO", "End Overlay", Icons.SF.getImage(), (L2RichLengthTpl)SFLengthTpl.INSTANCE); //$NON-NLS-1$ //$NON-NLS-2$
    addCheck(
        new CheckSFIDMatch(
            2, 
            SFTypeIDTpl.INSTANCE, 
            ValueFactory.createValue(Integer.valueOf(0xD3A9DF)))
        );
  }
  
  public void constitute() {
    // Only the introducer is added lazily. The name field, the EMO triplet container and the
    // padding follow in that order, each with false as the second argument.
    addLazyElementTemplate(SFIntroducerTpl.INSTANCE);
    addElementTemplate(BSF_OvlyNameTpl.INSTANCE, false);
    addElementTemplate(EMOTripletContainerTpl.INSTANCE, false);
    addElementTemplate(PaddingBytesTpl.INSTANCE, false);
  }
  
  @Override
  public RichRecord instantiate(L2ParentElement parentElement) {
    // Passing this ties the new record to this template, whose layout and checks it is read with.
    return new EMO(parentElement, this);
  }
  
}
