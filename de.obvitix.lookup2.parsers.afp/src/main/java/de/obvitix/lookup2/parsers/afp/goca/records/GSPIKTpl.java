/*
 * Top-level template for the order with code 0x43. The check on OrderCodeTpl selects it, and
 * constitute lays out the order code and then GSPIKFieldsTpl. The whole record's length comes from
 * InnerLengthTpl rather than from a fixed size.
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

public class GSPIKTpl extends RichRecordTpl
{
  public static final GSPIKTpl INSTANCE = new GSPIKTpl();

  public GSPIKTpl()
  {
    super("GSPIK", "Set Pick Identifier", Icons.GOCA_SDF.getImage(), (L2RichLengthTpl) InnerLengthTpl.INSTANCE);
    this.addCheck(new CheckFieldMatch(OrderCodeTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(0x43))));
  }

  public void constitute()
  {
    this.addElementTemplate(OrderCodeTpl.INSTANCE);
    // The body template is added after the order code, so its content follows the code in the read
    // sequence; swapping the two lines would reverse that layout.
    this.addElementTemplate(GSPIKFieldsTpl.INSTANCE);
  }

  @Override
  public RichRecord instantiate(L2ParentElement parent)
  {
    return new RichRecord(parent, this);
  }
}
