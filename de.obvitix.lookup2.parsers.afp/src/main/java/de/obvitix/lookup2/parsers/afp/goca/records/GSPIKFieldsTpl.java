/*
 * Body template for the Set Pick Identifier record, placed by GSPIKTpl after the order code. It is
 * hidden from view, sized by Constants.GOCA_DO_LENGTH and holds only PlaceholderTpl.REMAINING, so
 * its bytes stay one placeholder rather than being split into named fields.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Constants;
import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class GSPIKFieldsTpl extends RichRecordTpl
{
  public static final GSPIKFieldsTpl INSTANCE = new GSPIKFieldsTpl();

  public GSPIKFieldsTpl()
  {
    super("GSPIK", "Set Pick Identifier", Icons.GOCA_SDF.getImage(), (L2RichLengthTpl) Constants.GOCA_DO_LENGTH);
    this.setVisible(false);
  }

  public void constitute()
  {
    this.addElementTemplate(PlaceholderTpl.REMAINING);
  }

  @Override
  public RichRecord instantiate(L2ParentElement parent)
  {
    return new RichRecord(parent, this);
  }
}
