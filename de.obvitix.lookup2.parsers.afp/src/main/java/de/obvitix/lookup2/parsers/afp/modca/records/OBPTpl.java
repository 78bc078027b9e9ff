/*
 * Template for the OBP structured field. The constructor sets up the type-ID check and SF length
 * handling, and constitute registers the introducer, the position ID and the nested repeating
 * group. instantiate wraps each parsed record in a RichAFPRecord.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.SFIntroducerTpl;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.lenghts.SFLengthTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.OAPosIDTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.afp.rich.RichAFPRecord;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class OBPTpl extends RichRecordTpl {
  public static final OBPTpl INSTANCE = new OBPTpl();
  
  public OBPTpl() {
    super("OBP","Object Area Position", Icons.SF.getImage(), (L2RichLengthTpl) SFLengthTpl.INSTANCE);
    // Adds a CheckSFIDMatch over the SFTypeIDTpl field with 0xD3AC6B. Each structured-field
    // template in this package registers the same kind of check with its own value.
    addCheck(new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE, ValueFactory.createValue(0xD3AC6B)));
  }
  
  public void constitute() {
    addLazyElementTemplate(SFIntroducerTpl.INSTANCE);
    addElementTemplate(OAPosIDTpl.INSTANCE);
    // OBPRGTpl.INSTANCE is one shared object, so the same repeating-group template serves every
    // OBP record.
    addElementTemplate(OBPRGTpl.INSTANCE);
  }
  
  @Override
  public RichRecord instantiate(L2ParentElement parent) {
    return new RichAFPRecord(parent, this);
  }
}
