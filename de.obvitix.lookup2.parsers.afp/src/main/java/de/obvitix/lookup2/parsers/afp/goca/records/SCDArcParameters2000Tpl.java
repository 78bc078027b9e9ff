/*
 * Hidden record template chosen by comparing the SCDMask context variable with 0x2000; it spans
 * the remaining length and holds only a GSAPRTpl field.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.GSAPRTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class SCDArcParameters2000Tpl extends RichRecordTpl
{
  public static final SCDArcParameters2000Tpl INSTANCE = new SCDArcParameters2000Tpl();

  public SCDArcParameters2000Tpl()
  {
    super("Defaults (Arc Parameters)", null, Icons.GOCA_SDF.getImage(), (L2RichLengthTpl) RemainingLengthTpl.INSTANCE);
    this.setVisible(false);
    // 0x2000 differs from the 0x1000 used for GSAPSTpl, so each single-field variant has its own
    // mask value; the value here and the field in constitute must be changed together.
    this.addCheck(new CheckExpressionMatch(0, new VariableExTpl("SCDMask"), ValueFactory.createValue(0x2000)));
  }

  public void constitute()
  {
    this.addElementTemplate(GSAPRTpl.INSTANCE);
  }

  @Override
  public RichRecord instantiate(L2ParentElement parent)
  {
    return new RichRecord(parent, this);
  }
}
