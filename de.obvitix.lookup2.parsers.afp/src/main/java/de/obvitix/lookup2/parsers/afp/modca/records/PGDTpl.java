/*
 * Template for the PGD structured field. After the introducer it registers three pairs of X and Y
 * fields, in base, units and size order. It then registers, each with the false flag, a lazy
 * FIXLEN_3 placeholder, the PGD triplet container and padding. Records are checked against
 * 0xD3A6AF and built as RichAFPRecords.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PaddingBytesTpl;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.SFIntroducerTpl;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.lenghts.SFLengthTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.XpgBaseTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.XpgSizeTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.XpgUnitsTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.YpgBaseTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.YpgSizeTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.YpgUnitsTpl;
import de.obvitix.lookup2.parsers.afp.rich.RichAFPRecord;
import de.obvitix.lookup2.parsers.afp.triplets.containers.PGDTripletContainerTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class PGDTpl  extends RichRecordTpl {
  public static final PGDTpl INSTANCE = new PGDTpl();
  
  public PGDTpl() {
    super("PGD","Page Descriptor", Icons.SF.getImage(), (L2RichLengthTpl) SFLengthTpl.INSTANCE);
    addCheck(new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE, ValueFactory.createValue(0xD3A6AF)));
  }
  
  public void constitute() {
    addLazyElementTemplate(SFIntroducerTpl.INSTANCE);
    // Each X field is directly followed by its Y partner, so the base, units and size pairs stay
    // adjacent. Moving one field would split its pair in the registration sequence.
    addElementTemplate(XpgBaseTpl.INSTANCE);
    addElementTemplate(YpgBaseTpl.INSTANCE);
    addElementTemplate(XpgUnitsTpl.INSTANCE);
    addElementTemplate(YpgUnitsTpl.INSTANCE);
    addElementTemplate(XpgSizeTpl.INSTANCE);
    addElementTemplate(YpgSizeTpl.INSTANCE);
    // OBPRGTpl adds the same FIXLEN_3 placeholder with addElementTemplate, but here it goes
    // through addLazyElementTemplate with the false flag.
    addLazyElementTemplate(PlaceholderTpl.FIXLEN_3,false);
    addElementTemplate(PGDTripletContainerTpl.INSTANCE,false);
    addElementTemplate(PaddingBytesTpl.INSTANCE,false);
  }
  
  @Override
  public RichRecord instantiate(L2ParentElement parent) {
    // Each call makes a new RichAFPRecord bound to the given parent and to this template.
    return new RichAFPRecord(parent, this);
  }
}
