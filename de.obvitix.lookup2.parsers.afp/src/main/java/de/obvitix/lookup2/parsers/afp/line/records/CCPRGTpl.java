/*
 * Template for one repeating group record. Unlike the structured field templates, it has no SF ID
 * check, no long description and no introducer. Its length comes from a variable instead of a
 * length field in the data. constitute fixes the group's field order, and instantiate returns a
 * CCPRG whose label is its position in its parent.
 */
package de.obvitix.lookup2.parsers.afp.line.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.line.fields.CCPRGCompStrTpl;
import de.obvitix.lookup2.parsers.afp.line.fields.CCPRGComparisonTpl;
import de.obvitix.lookup2.parsers.afp.line.fields.CCPRGDMActionTpl;
import de.obvitix.lookup2.parsers.afp.line.fields.CCPRGMMActionTpl;
import de.obvitix.lookup2.parsers.afp.line.fields.CCPRGTimingTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.DMNameTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.MMPNameTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.LengthExpressionTpl;

public class CCPRGTpl extends RichRecordTpl {

  /**
   * Shared instance; the constructor holds no per-parse state.
   */
  public static final CCPRGTpl INSTANCE = new CCPRGTpl();
  
  public CCPRGTpl() {
    super(
      "Repeating Group",
      null,  
      Icons.REPETITION.getImage(),
      // length of each group is taken from the CCPRGLengthValue variable
      (L2RichLengthTpl) new LengthExpressionTpl(new VariableExTpl("CCPRGLengthValue")));
  }

  public void constitute() {
    // Field order is timing, then the MMP action and its name field, then the DM action and its
    // name field, then the comparison and the comparison string. Each action field is directly
    // followed by a name field.
    addElementTemplate(CCPRGTimingTpl.INSTANCE);
    addElementTemplate(CCPRGMMActionTpl.INSTANCE);
    addElementTemplate(MMPNameTpl.INSTANCE);
    addElementTemplate(CCPRGDMActionTpl.INSTANCE);
    addElementTemplate(DMNameTpl.INSTANCE);
    addElementTemplate(CCPRGComparisonTpl.INSTANCE);
    addElementTemplate(CCPRGCompStrTpl.INSTANCE);
  }
  
  @Override
  public RichRecord instantiate(L2ParentElement parent) {
    return new CCPRG(parent, this);
  }
}
