/*
 * Template for the BDX structured field. The constructor names it and attaches an SF ID check, and
 * constitute lists an introducer, a name and padding. instantiate returns a BDX bound to this
 * template.
 */
package de.obvitix.lookup2.parsers.afp.line.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PaddingBytesTpl;
import de.obvitix.lookup2.parsers.afp.SFIntroducerTpl;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.lenghts.SFLengthTpl;
import de.obvitix.lookup2.parsers.afp.line.fields.BSF_DMXNameTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class BDXTpl extends RichRecordTpl {
  public static final BDXTpl INSTANCE = new BDXTpl();
  
  public BDXTpl() {
    super("BDX", "Begin Data Map Transmission Subcase", Icons.SF.getImage(), (L2RichLengthTpl) SFLengthTpl.INSTANCE);
    // Compares the SFTypeIDTpl field with 0xD3A8E3. The other templates that share SFLengthTpl
    // each use a different constant.
    addCheck(new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE, ValueFactory.createValue(0xD3A8E3)));
  }

  public void constitute() {
      addLazyElementTemplate(SFIntroducerTpl.INSTANCE);
      // Unlike in BDMTpl, no data format or triplet container follows the name.
      // BDX.getNameFieldClass reports this same BSF_DMXNameTpl type, so the two must change
      // together.
      addElementTemplate(BSF_DMXNameTpl.INSTANCE, false);
      addElementTemplate(PaddingBytesTpl.INSTANCE, false);
  }
  
  @Override
  public RichRecord instantiate(L2ParentElement parent) {
    return new BDX(parent, this);
  }

}
