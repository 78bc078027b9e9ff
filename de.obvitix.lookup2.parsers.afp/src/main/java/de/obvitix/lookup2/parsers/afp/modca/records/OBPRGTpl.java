/*
 * Describes one repeating group nested inside the OBP record. The template adds no type check of
 * its own, takes its length from RGLength, and lists the Xoa/Yoa and Xoca/Yoca fields, RefCSysTpl
 * and trailing placeholders. OBPTpl registers INSTANCE as its last child, so this one shared
 * object builds the group of every OBP record.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.RGLength;
import de.obvitix.lookup2.parsers.afp.modca.fields.RefCSysTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.XoaOrentTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.XoaOsetTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.XocaOrentTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.XocaOsetTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.YoaOrentTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.YoaOsetTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.YocaOrentTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.YocaOsetTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class OBPRGTpl extends RichRecordTpl {
  public static final OBPRGTpl INSTANCE = new OBPRGTpl();
  
  public OBPRGTpl() {
    // Passes null as the second label, as ObjectContainerElementTpl does, and uses RGLength rather
    // than the SFLengthTpl of the structured-field templates.
    super("Repeating Group", null, Icons.REPETITION.getImage(), (L2RichLengthTpl) RGLength.INSTANCE);
  }
  
  public void constitute() {
    addElementTemplate(XoaOsetTpl.INSTANCE);
    addElementTemplate(YoaOsetTpl.INSTANCE);
    addElementTemplate(XoaOrentTpl.INSTANCE);
    addElementTemplate(YoaOrentTpl.INSTANCE);
    // The lazy PlaceholderTpl.FIXLEN_1 entry separates the Xoa/Yoa block above from the Xoca/Yoca
    // block below in the registration sequence.
    addLazyElementTemplate(PlaceholderTpl.FIXLEN_1);
    addElementTemplate(XocaOsetTpl.INSTANCE);
    addElementTemplate(YocaOsetTpl.INSTANCE);
    addElementTemplate(XocaOrentTpl.INSTANCE);
    addElementTemplate(YocaOrentTpl.INSTANCE);
    addElementTemplate(RefCSysTpl.INSTANCE);
    addElementTemplate(PlaceholderTpl.FIXLEN_3,false);
  }
  
  @Override
  public RichRecord instantiate(L2ParentElement parent) {
    // Builds a plain RichRecord rather than the RichAFPRecord that OBPTpl creates, and makes a new
    // one on each call.
    return new RichRecord(parent, this);
  }
}
