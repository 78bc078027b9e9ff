/*
 * Template for the OCD structured field, whose body after the introducer is a single ObjCDatTpl
 * field. Records built from it are RichAFPRecords, and the template reports itself as not
 * editable.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.SFIntroducerTpl;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.lenghts.SFLengthTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.ObjCDatTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.afp.rich.RichAFPRecord;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class OCDTpl extends RichRecordTpl {
  public static final OCDTpl INSTANCE = new OCDTpl();
  
  public OCDTpl() {
    super("OCD", "Object Container Data",Icons.SF.getImage(), (L2RichLengthTpl) SFLengthTpl.INSTANCE);
    // Uses 0xD3EE92, the same value that ObjectContainerElementTpl passes to its own
    // CheckSFIDMatch, so both templates test the SFTypeIDTpl field against one type ID.
    addCheck(new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE, ValueFactory.createValue(0xD3EE92)));
  }
  
  public void constitute() {
    addLazyElementTemplate(SFIntroducerTpl.INSTANCE);
    addElementTemplate(ObjCDatTpl.INSTANCE);
  }
  
  /**
   * Always returns false whatever the content, so any caller that consults isEditable treats OCD
   * records as read-only.
   */
  public boolean isEditable() {
    return false;
  }
  
  @Override
  public RichRecord instantiate(L2ParentElement parent) {
    return new RichAFPRecord(parent, this);
  }
}
