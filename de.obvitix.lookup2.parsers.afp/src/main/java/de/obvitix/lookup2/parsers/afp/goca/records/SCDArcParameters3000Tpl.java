/*
 * Hidden record template selected by comparing SCDMask with 0x3000, reading both arc-parameter
 * fields over the remaining length.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.GSAPRTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.GSAPSTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class SCDArcParameters3000Tpl extends RichRecordTpl
{
  public static final SCDArcParameters3000Tpl INSTANCE = new SCDArcParameters3000Tpl();

  public SCDArcParameters3000Tpl()
  {
    super("Defaults (Arc Parameters)", null, Icons.GOCA_SDF.getImage(), (L2RichLengthTpl) RemainingLengthTpl.INSTANCE);
    this.setVisible(false);
    // 0x3000 is 0x1000 | 0x2000, the two single-field values combined, which matches this template
    // holding both fields where each of those variants holds one.
    this.addCheck(new CheckExpressionMatch(0, new VariableExTpl("SCDMask"), ValueFactory.createValue(0x3000)));
  }

  public void constitute()
  {
    this.addElementTemplate(GSAPRTpl.INSTANCE);
    // GSAPRTpl comes first and GSAPSTpl second, so in the combined case the GSAPR field is read
    // before the GSAPS field.
    this.addElementTemplate(GSAPSTpl.INSTANCE);
  }

  @Override
  public RichRecord instantiate(L2ParentElement parent)
  {
    return new RichRecord(parent, this);
  }
}
