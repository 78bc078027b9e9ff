/*
 * Template for the BPM structured field. It carries the SF length template and an SF ID check, and
 * its element list holds an introducer, a name and padding. instantiate returns a BPM.
 */
package de.obvitix.lookup2.parsers.afp.line.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PaddingBytesTpl;
import de.obvitix.lookup2.parsers.afp.SFIntroducerTpl;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.lenghts.SFLengthTpl;
import de.obvitix.lookup2.parsers.afp.line.fields.BSF_PMNameTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class BPMTpl extends RichRecordTpl {
  public static final BPMTpl INSTANCE = new BPMTpl();
  
  public BPMTpl() {
    super("BPM", "Begin Page Map", Icons.SF.getImage(), (L2RichLengthTpl) SFLengthTpl.INSTANCE);
    // Registers a CheckSFIDMatch on SFTypeIDTpl with 0xD3A8CB. Apart from the name field, the
    // layout matches BDXTpl.
    addCheck(new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE, ValueFactory.createValue(0xD3A8CB)));
  }

  public void constitute() {
      addLazyElementTemplate(SFIntroducerTpl.INSTANCE);
      // The name uses BSF_PMNameTpl, the field type BPM.getNameFieldClass reports, so both must
      // change together.
      addElementTemplate(BSF_PMNameTpl.INSTANCE, false);
      addElementTemplate(PaddingBytesTpl.INSTANCE, false);
  }
  
  @Override
  public RichRecord instantiate(L2ParentElement parent) {
    return new BPM(parent, this);
  }
}
