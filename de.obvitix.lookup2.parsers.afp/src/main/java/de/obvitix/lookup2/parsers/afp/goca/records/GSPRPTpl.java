/*
 * Top-level template for the order with code 0xA0, pairing an order code field with GSPRPFieldsTpl
 * inside an InnerLengthTpl-sized record. It has the same shape as GSPIKTpl and differs only in the
 * code value and the body template.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.OrderCodeTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class GSPRPTpl extends RichRecordTpl
{
  public static final GSPRPTpl INSTANCE = new GSPRPTpl();

  public GSPRPTpl()
  {
    super("GSPRP", "Set Pattern Reference Point", Icons.GOCA_SDF.getImage(), (L2RichLengthTpl) InnerLengthTpl.INSTANCE);
    // Only the order code is checked; the body's flags and positions play no part in selecting
    // this template.
    this.addCheck(new CheckFieldMatch(OrderCodeTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(0xA0))));
  }

  public void constitute()
  {
    this.addElementTemplate(OrderCodeTpl.INSTANCE);
    this.addElementTemplate(GSPRPFieldsTpl.INSTANCE);
  }

  @Override
  public RichRecord instantiate(L2ParentElement parent)
  {
    return new RichRecord(parent, this);
  }
}
