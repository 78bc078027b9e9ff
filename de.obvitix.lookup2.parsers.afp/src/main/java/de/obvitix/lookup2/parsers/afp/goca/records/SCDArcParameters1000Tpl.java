/*
 * Hidden record template chosen by comparing the SCDMask context variable with 0x1000; it spans
 * the remaining length and holds only a GSAPSTpl field. Its siblings use 0x2000 for GSAPRTpl alone
 * and 0x3000 for both fields.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.GSAPSTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class SCDArcParameters1000Tpl extends RichRecordTpl
{
  public static final SCDArcParameters1000Tpl INSTANCE = new SCDArcParameters1000Tpl();

  public SCDArcParameters1000Tpl()
  {
    super("Defaults (Arc Parameters)", null, Icons.GOCA_SDF.getImage(), (L2RichLengthTpl) RemainingLengthTpl.INSTANCE);
    this.setVisible(false);
    // Nothing here writes SCDMask, so it must already be in the context when this check runs; the
    // leading 0 goes to CheckExpressionMatch as given.
    this.addCheck(new CheckExpressionMatch(0, new VariableExTpl("SCDMask"), ValueFactory.createValue(0x1000)));
  }

  public void constitute()
  {
    this.addElementTemplate(GSAPSTpl.INSTANCE);
  }

  @Override
  public RichRecord instantiate(L2ParentElement parent)
  {
    return new RichRecord(parent, this);
  }
}
