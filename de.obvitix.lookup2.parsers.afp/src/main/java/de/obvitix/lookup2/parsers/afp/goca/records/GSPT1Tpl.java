/*
 * Template for the order with code 0x28 that reads the order code and a
 * ColorValueGocaPatternSymbol1Tpl field within LENGTH_2, instantiated as a plain RichRecord.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.ColorValueGocaPatternSymbol1Tpl;
import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.OrderCodeTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class GSPT1Tpl extends RichRecordTpl
{
  public static final GSPT1Tpl INSTANCE = new GSPT1Tpl();

  public GSPT1Tpl()
  {
    super("GSPT", "Set Pattern Symbol", Icons.GOCA_SDF.getImage(), (L2RichLengthTpl) FixedLengthTpl.LENGTH_2);
    // This is its only check: unlike GSPT0Tpl it does not consult the pattern-set context
    // variable, so nothing in this class ties it to a particular pattern set.
    this.addCheck(new CheckFieldMatch(OrderCodeTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(0x28))));
  }

  public void constitute()
  {
    this.addLazyElementTemplate(OrderCodeTpl.INSTANCE);
    // Only this symbol field template differs from GSPT0Tpl, so it is the one place where the two
    // layouts diverge.
    this.addElementTemplate(ColorValueGocaPatternSymbol1Tpl.INSTANCE);
  }

  @Override
  public RichRecord instantiate(L2ParentElement parent)
  {
    return new RichRecord(parent, this);
  }
}
