/*
 * Template for the PFC structured field. In sequence it registers the introducer, a FIXLEN_1
 * placeholder, the PFCFlgsTpl field, a FIXLEN_2 placeholder, then a PFC triplet container and
 * padding. It checks the SFTypeIDTpl field against 0xD3B288 and builds RichAFPRecords.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PaddingBytesTpl;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.SFIntroducerTpl;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.lenghts.SFLengthTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.PFCFlgsTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.afp.rich.RichAFPRecord;
import de.obvitix.lookup2.parsers.afp.triplets.containers.PFCTripletContainerTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class PFCTpl extends RichRecordTpl {
  public static final PFCTpl INSTANCE = new PFCTpl();
  
  public PFCTpl() {
    super("PFC","Presentation Fidelity Control", Icons.SF.getImage(), (L2RichLengthTpl) SFLengthTpl.INSTANCE);
    addCheck(new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE, ValueFactory.createValue(0xD3B288)));
  }
  
  public void constitute() {
    addLazyElementTemplate(SFIntroducerTpl.INSTANCE);
    // Two placeholders surround the flags field, FIXLEN_1 before it and FIXLEN_2 after it. Both
    // are added lazily, while PFCFlgsTpl itself uses addElementTemplate.
    addLazyElementTemplate(PlaceholderTpl.FIXLEN_1);
    addElementTemplate(PFCFlgsTpl.INSTANCE);
    addLazyElementTemplate(PlaceholderTpl.FIXLEN_2);
    // Compared with PECTpl, the sequence differs only in the leading FIXLEN_1 placeholder and the
    // flags field.
    addElementTemplate(PFCTripletContainerTpl.INSTANCE,false);
    addElementTemplate(PaddingBytesTpl.INSTANCE,false);
  }
  
  @Override
  public RichRecord instantiate(L2ParentElement parent) {
    return new RichAFPRecord(parent, this);
  }
}
