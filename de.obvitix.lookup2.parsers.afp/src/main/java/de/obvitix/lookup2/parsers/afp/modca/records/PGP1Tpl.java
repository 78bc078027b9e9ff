/*
 * Template for the format-1 PGP structured field. It checks SFTypeIDTpl against 0xD3ACAF,
 * registers the introducer, the XmOsetTpl and YmOsetTpl offsets and padding, and builds PGP1
 * records.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PaddingBytesTpl;
import de.obvitix.lookup2.parsers.afp.SFIntroducerTpl;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.lenghts.SFLengthTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.XmOsetTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.YmOsetTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class PGP1Tpl  extends RichRecordTpl {
  public static final PGP1Tpl INSTANCE = new PGP1Tpl();
  
  public PGP1Tpl() {
    super("PGP-1","Page Position (Format 1)", Icons.SF.getImage(), (L2RichLengthTpl) SFLengthTpl.INSTANCE);
    addCheck(new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE, ValueFactory.createValue(0xD3ACAF)));
  }
  
  public void constitute() {
    addLazyElementTemplate(SFIntroducerTpl.INSTANCE);
    // PGP1RG.getOrigin looks up these two fields by template class, so removing or replacing them
    // breaks the origin calculation.
    addElementTemplate(XmOsetTpl.INSTANCE);
    addElementTemplate(YmOsetTpl.INSTANCE);
    addElementTemplate(PaddingBytesTpl.INSTANCE,false);
  }
  
  @Override
  public RichRecord instantiate(L2ParentElement parent) {
    // Returns a PGP1 rather than a plain RichAFPRecord, so callers can use the record through the
    // PGP interface.
    return new PGP1(parent, this);
  }
}
