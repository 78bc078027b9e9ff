/*
 * Describes a record recognised by order code 0xB2 together with a ColorSpaceTpl field equal to 1.
 * The record is read as the order code followed by the hidden GSPCOL_RGBFieldsTpl body, and
 * instantiate yields a plain RichRecord with no extra post-read logic.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.ColorSpaceTpl;
import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.OrderCodeTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class GSPCOL_RGBTpl extends RichRecordTpl
{
  public static final GSPCOL_RGBTpl INSTANCE = new GSPCOL_RGBTpl();

  public GSPCOL_RGBTpl()
  {
    super("GSPCOL", "Set Process Color", Icons.GOCA_SDF.getImage(), (L2RichLengthTpl) InnerLengthTpl.INSTANCE);
    this.addCheck(new CheckFieldMatch(OrderCodeTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(0xB2))));
    // Besides the order code, the ColorSpaceTpl field is compared with 1, so the order code alone
    // does not select this template; the leading 3 is passed to CheckFieldMatch unchanged.
    this.addCheck(new CheckFieldMatch(3, ColorSpaceTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(1))));
  }

  public void constitute()
  {
    this.addElementTemplate(OrderCodeTpl.INSTANCE);
    this.addElementTemplate(GSPCOL_RGBFieldsTpl.INSTANCE);
  }

  @Override
  public RichRecord instantiate(L2ParentElement parent)
  {
    return new RichRecord(parent, this);
  }
}
