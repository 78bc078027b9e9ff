/*
 * Template for the DXD structured field: an SF ID check, an introducer, the FIXLEN_4 placeholder
 * and padding. It has no record class of its own; instantiate returns a plain RichAFPRecord.
 */
package de.obvitix.lookup2.parsers.afp.line.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PaddingBytesTpl;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.SFIntroducerTpl;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.lenghts.SFLengthTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.afp.rich.RichAFPRecord;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class DXDTpl extends RichRecordTpl {
  public static final DXDTpl INSTANCE = new DXDTpl();
  
  public DXDTpl() {
    super("DXD", "Data Map Transmission Subcase Descriptor", Icons.SF.getImage(), (L2RichLengthTpl) SFLengthTpl.INSTANCE);
    // Matches the SFTypeIDTpl field against 0xD3A6E3.
    addCheck(new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE, ValueFactory.createValue(0xD3A6E3)));
  }

  public void constitute() {
      addLazyElementTemplate(SFIntroducerTpl.INSTANCE);
      // The content after the introducer is not split into named fields. PlaceholderTpl.FIXLEN_4
      // holds it whole, and padding follows.
      addElementTemplate(PlaceholderTpl.FIXLEN_4);
      addElementTemplate(PaddingBytesTpl.INSTANCE, false);
  }
  
  @Override
  public RichRecord instantiate(L2ParentElement parent) {
    // The generic RichAFPRecord is created, so a DXD gets no name handling and no afterRead step
    // like BDM or EDM.
    return new RichAFPRecord(parent, this);
  }
}
