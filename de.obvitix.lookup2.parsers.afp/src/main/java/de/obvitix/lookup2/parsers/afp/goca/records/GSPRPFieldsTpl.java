/*
 * Hidden body for the order with code 0xA0, sized by Constants.GOCA_DO_LENGTH and read by GSPRPTpl
 * after the order code. Its elements are read in the order flags, a FIXLEN_1 placeholder, X
 * position, then Y position.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Constants;
import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.GSPRPFLAGSTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.XPOSTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.YPOSTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class GSPRPFieldsTpl extends RichRecordTpl
{
  public static final GSPRPFieldsTpl INSTANCE = new GSPRPFieldsTpl();

  public GSPRPFieldsTpl()
  {
    super("GSPRP", "Set Pattern Reference Point", Icons.GOCA_SDF.getImage(), (L2RichLengthTpl) Constants.GOCA_DO_LENGTH);
    this.setVisible(false);
  }

  public void constitute()
  {
    this.addElementTemplate(GSPRPFLAGSTpl.INSTANCE);
    // The placeholder sits between the flags and the positions and, unlike them, is registered
    // lazily; moving or removing it changes where XPOSTpl and YPOSTpl begin.
    this.addLazyElementTemplate(PlaceholderTpl.FIXLEN_1);
    this.addElementTemplate(XPOSTpl.INSTANCE);
    this.addElementTemplate(YPOSTpl.INSTANCE);
  }

  @Override
  public RichRecord instantiate(L2ParentElement parent)
  {
    return new RichRecord(parent, this);
  }
}
