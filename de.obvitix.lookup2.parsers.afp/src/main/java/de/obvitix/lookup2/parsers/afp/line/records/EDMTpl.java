/*
 * Template for the EDM structured field: an SF ID check, an introducer, a name and padding.
 * instantiate returns an EDM.
 */
package de.obvitix.lookup2.parsers.afp.line.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PaddingBytesTpl;
import de.obvitix.lookup2.parsers.afp.SFIntroducerTpl;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.lenghts.SFLengthTpl;
import de.obvitix.lookup2.parsers.afp.line.fields.BSF_DMNameTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class EDMTpl extends RichRecordTpl {
  public static final EDMTpl INSTANCE = new EDMTpl();
  
  public EDMTpl() {
    super("EDM", "End Document Map", Icons.SF.getImage(), (L2RichLengthTpl) SFLengthTpl.INSTANCE);
    // Checks the SFTypeIDTpl field against 0xD3A9CA.
    addCheck(new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE, ValueFactory.createValue(0xD3A9CA)));
  }

  public void constitute() {
      addLazyElementTemplate(SFIntroducerTpl.INSTANCE);
      // Uses BSF_DMNameTpl, the same name field type as BDMTpl. EDM.getNameFieldClass also reports
      // this type, and its short name is compared in EDM.afterRead.
      addElementTemplate(BSF_DMNameTpl.INSTANCE, false);
      addElementTemplate(PaddingBytesTpl.INSTANCE, false);
  }
  
  @Override
  public RichRecord instantiate(L2ParentElement parent) {
    return new EDM(parent, this);
  }
}
