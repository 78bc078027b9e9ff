/*
 * Describes the "Code Page Control" record as a sequence of seven field templates registered in
 * constitute, guarded by a structured field type ID check added in the constructor. instantiate
 * returns a generic RichRecord, so this template attaches no record-specific object type to what
 * it parses.
 */
package de.obvitix.lookup2.parsers.afp.foca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.foca.fields.CPIRGLenTpl;
import de.obvitix.lookup2.parsers.afp.foca.fields.DefCharIDTpl;
import de.obvitix.lookup2.parsers.afp.foca.fields.PrtFlgsTpl;
import de.obvitix.lookup2.parsers.afp.foca.fields.USVTpl;
import de.obvitix.lookup2.parsers.afp.foca.fields.VSCharSNTpl;
import de.obvitix.lookup2.parsers.afp.foca.fields.VSCharTpl;
import de.obvitix.lookup2.parsers.afp.foca.fields.VSFlgsTpl;
import de.obvitix.lookup2.parsers.afp.lenghts.SFLengthTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class CPCTpl extends RichRecordTpl {

  public static final CPCTpl INSTANCE = new CPCTpl();

  public CPCTpl() {
    super("CPC", "Code Page Control", Icons.SF.getImage(), (L2RichLengthTpl) SFLengthTpl.INSTANCE);

    // The check can only be added after super(...) has set the name, icon and length template,
    // because Java runs the superclass constructor first; it pairs the SFTypeIDTpl field with the
    // constant 0xD3A787 wrapped by ValueFactory.
    addCheck(new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(0xD3A787))));
  }

  public void constitute() {

    // Only this first call passes 6L and only the last passes false; the calls run top to bottom,
    // so moving one changes the order in which the field templates are registered.
    addElementTemplate(6L, DefCharIDTpl.INSTANCE);
    addElementTemplate(PrtFlgsTpl.INSTANCE);
    addElementTemplate(CPIRGLenTpl.INSTANCE);
    addElementTemplate(VSCharSNTpl.INSTANCE);
    addElementTemplate(VSCharTpl.INSTANCE);
    addElementTemplate(VSFlgsTpl.INSTANCE);
    addElementTemplate(USVTpl.INSTANCE, false);
  }

  @Override
  public RichRecord instantiate(L2ParentElement parent) {
    return new RichRecord(parent, this);
  }

}
