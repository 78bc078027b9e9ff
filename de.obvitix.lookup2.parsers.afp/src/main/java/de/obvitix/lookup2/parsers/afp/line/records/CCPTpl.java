/*
 * Template for the CCP structured field. It adds an SF ID check, lists fixed header fields, and
 * ends with a container of repeating groups. instantiate returns a CCP, whose label is built from
 * the CCPidTpl field listed here.
 */
package de.obvitix.lookup2.parsers.afp.line.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.SFIntroducerTpl;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.lenghts.SFLengthTpl;
import de.obvitix.lookup2.parsers.afp.line.fields.CCPCSLengthTpl;
import de.obvitix.lookup2.parsers.afp.line.fields.CCPFlgsTpl;
import de.obvitix.lookup2.parsers.afp.line.fields.CCPNextIdTpl;
import de.obvitix.lookup2.parsers.afp.line.fields.CCPRGLengthTpl;
import de.obvitix.lookup2.parsers.afp.line.fields.CCPidTpl;
import de.obvitix.lookup2.parsers.afp.line.fields.NumRGsTpl;
import de.obvitix.lookup2.parsers.afp.modca.containers.CCPRGContainerTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class CCPTpl extends RichRecordTpl {
  public static final CCPTpl INSTANCE = new CCPTpl();
  
  public CCPTpl() {
    super("CCP", "Conditional Processing Control", Icons.SF.getImage(), (L2RichLengthTpl) SFLengthTpl.INSTANCE);
    // Compared against the SFTypeIDTpl value 0xD3A7CA.
    addCheck(new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE, ValueFactory.createValue(0xD3A7CA)));
  }
  
  public void constitute() {
    addLazyElementTemplate(SFIntroducerTpl.INSTANCE);
    // CCP.getLabel searches for this CCPidTpl field. Without it, CCP shows only the superclass
    // label.
    addElementTemplate(CCPidTpl.INSTANCE);
    addElementTemplate(CCPNextIdTpl.INSTANCE);
    addElementTemplate(CCPFlgsTpl.INSTANCE);
    addLazyElementTemplate(PlaceholderTpl.FIXLEN_1); // reserved1
    // The count and length fields are listed ahead of CCPRGContainerTpl, the last entry, so they
    // come before the groups in the record.
    addElementTemplate(NumRGsTpl.INSTANCE);
    addElementTemplate(CCPRGLengthTpl.INSTANCE);
    addElementTemplate(CCPCSLengthTpl.INSTANCE);
    addElementTemplate(CCPRGContainerTpl.INSTANCE);
  }
  
  @Override
  public RichRecord instantiate(L2ParentElement parent) {
    return new CCP(parent, this);
  }
}
