/*
 * Describes the "Code Page Descriptor" record: the constructor sets the name, icon and structured
 * field length template and adds a type ID check, and constitute registers six field templates
 * starting with the descriptor field. instantiate wraps each parsed record as a plain RichRecord.
 */
package de.obvitix.lookup2.parsers.afp.foca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.foca.fields.CPDescTpl;
import de.obvitix.lookup2.parsers.afp.foca.fields.CPGIDTpl;
import de.obvitix.lookup2.parsers.afp.foca.fields.EncSchemeTpl;
import de.obvitix.lookup2.parsers.afp.foca.fields.GCGIDLenTpl;
import de.obvitix.lookup2.parsers.afp.foca.fields.GCSGIDTpl;
import de.obvitix.lookup2.parsers.afp.foca.fields.NumCdPtsTpl;
import de.obvitix.lookup2.parsers.afp.lenghts.SFLengthTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class CPDTpl extends RichRecordTpl {

  public static final CPDTpl INSTANCE = new CPDTpl();

  public CPDTpl() {
    super("CPD", "Code Page Descriptor", Icons.SF.getImage(), (L2RichLengthTpl) SFLengthTpl.INSTANCE);

    // The expected type ID is wrapped by ValueFactory so the check compares like-typed values
    // rather than a raw Integer.
    addCheck(new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(0xD3A687))));
  }

  public void constitute() {

    // As in the control record, only the first call passes 6L and only the last passes false; the
    // four in between use the shorter overload.
    addElementTemplate(6L, CPDescTpl.INSTANCE);
    addElementTemplate(GCGIDLenTpl.INSTANCE);
    addElementTemplate(NumCdPtsTpl.INSTANCE);
    addElementTemplate(GCSGIDTpl.INSTANCE);
    addElementTemplate(CPGIDTpl.INSTANCE);
    addElementTemplate(EncSchemeTpl.INSTANCE, false);
  }

  @Override
  public RichRecord instantiate(L2ParentElement parent) {
    return new RichRecord(parent, this);
  }

}
