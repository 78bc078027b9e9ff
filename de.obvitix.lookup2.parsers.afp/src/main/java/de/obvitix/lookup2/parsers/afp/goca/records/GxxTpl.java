/*
 * Fallback template named Unknown, with no description, red decoration and a RemainingLengthTpl
 * length. It adds no checks, reads only the order code and creates Gxx records, which report that
 * code as unknown.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.decorators.RedDecorator;
import de.obvitix.lookup2.parsers.afp.goca.fields.OrderCodeTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;

public class GxxTpl extends RichRecordTpl
{
  public static final GxxTpl INSTANCE = new GxxTpl();

  public GxxTpl()
  {
    super("Unknown", null, Icons.GOCA_SDF.getImage(), (L2RichLengthTpl) RemainingLengthTpl.INSTANCE);
    this.setDecorator(RedDecorator.INSTANCE);
  }

  public void constitute()
  {
    this.addElementTemplate(OrderCodeTpl.INSTANCE);
  }

  @Override
  public RichRecord instantiate(L2ParentElement parent)
  {
    return new Gxx(parent, this);
  }
}
