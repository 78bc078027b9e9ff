/*
 * Template for the PEC structured field. After the introducer and a lazy FIXLEN_2 placeholder, it
 * registers a PEC triplet container and trailing padding, both with the false flag. It checks
 * SFTypeIDTpl against 0xD3A7A8 and builds RichAFPRecords, and INSTANCE is the shared object other
 * code refers to.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PaddingBytesTpl;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.SFIntroducerTpl;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.lenghts.SFLengthTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.afp.rich.RichAFPRecord;
import de.obvitix.lookup2.parsers.afp.triplets.containers.PECTripletContainerTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class PECTpl extends RichRecordTpl {
  public static final PECTpl INSTANCE = new PECTpl();
  
  public PECTpl() {
    super("PEC","Presentation Environment Control", Icons.SF.getImage(), (L2RichLengthTpl) SFLengthTpl.INSTANCE);
    addCheck(new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE, ValueFactory.createValue(0xD3A7A8)));
  }
  
  public void constitute() {
    addLazyElementTemplate(SFIntroducerTpl.INSTANCE);
    addLazyElementTemplate(PlaceholderTpl.FIXLEN_2);
    // The triplets and padding both get the false flag, just as PFCTpl and PGDTpl register their
    // triplet containers and padding.
    addElementTemplate(PECTripletContainerTpl.INSTANCE,false);
    addElementTemplate(PaddingBytesTpl.INSTANCE,false);
  }
  
  @Override
  public RichRecord instantiate(L2ParentElement parent) {
    return new RichAFPRecord(parent, this);
  }
}
