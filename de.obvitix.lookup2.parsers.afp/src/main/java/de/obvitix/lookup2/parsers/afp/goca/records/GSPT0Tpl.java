/*
 * Template for the order with code 0x28 when the pattern set stored by a preceding GSPS record is
 * 0, reading the order code and a ColorValueGocaPatternSymbol0Tpl field within LENGTH_2. GSPT1Tpl
 * shares the name, text and order code but has no pattern-set check, so this second check is what
 * sets the two apart.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.ColorValueGocaPatternSymbol0Tpl;
import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.OrderCodeTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class GSPT0Tpl extends RichRecordTpl
{
  public static final GSPT0Tpl INSTANCE = new GSPT0Tpl();

  public GSPT0Tpl()
  {
    super("GSPT", "Set Pattern Symbol", Icons.GOCA_SDF.getImage(), (L2RichLengthTpl) FixedLengthTpl.LENGTH_2);
    this.addCheck(new CheckFieldMatch(OrderCodeTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(0x28))));
    // The key GSPS.PATTERN_SET ties this check to the value that GSPS.afterRead stores; the
    // leading 5 is passed to CheckExpressionMatch as given.
    this.addCheck(new CheckExpressionMatch(5, new VariableExTpl(GSPS.PATTERN_SET), ValueFactory.createValue(0)));
  }

  public void constitute()
  {
    this.addLazyElementTemplate(OrderCodeTpl.INSTANCE);
    this.addElementTemplate(ColorValueGocaPatternSymbol0Tpl.INSTANCE);
  }

  @Override
  public RichRecord instantiate(L2ParentElement parent)
  {
    return new RichRecord(parent, this);
  }
}
