/*
 * Template for the order with code 0x08, read as the order code and the pattern-set value within
 * LENGTH_2. It is instantiated as GSPS so that the value is stored in the context after reading.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.ColorValueGocaPatternSetTpl;
import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.OrderCodeTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class GSPSTpl extends RichRecordTpl
{
  public static final GSPSTpl INSTANCE = new GSPSTpl();

  public GSPSTpl()
  {
    super("GSPS", "Set Pattern Set", Icons.GOCA_SDF.getImage(), (L2RichLengthTpl) FixedLengthTpl.LENGTH_2);
    this.addCheck(new CheckFieldMatch(OrderCodeTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(0x08))));
  }

  public void constitute()
  {
    // GSPS finds the pattern-set field by its template class, so replacing
    // ColorValueGocaPatternSetTpl here would leave that lookup without a field.
    this.addLazyElementTemplate(OrderCodeTpl.INSTANCE);
    this.addElementTemplate(ColorValueGocaPatternSetTpl.INSTANCE);
  }

  @Override
  public RichRecord instantiate(L2ParentElement parent)
  {
    return new GSPS(parent, this);
  }
}
