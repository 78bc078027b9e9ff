/*
 * Record for drawing orders that no specific template recognised. After a successful base read it
 * warns with the order code's printed value and marks itself as an error, and its label shows that
 * value next to the id.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.afp.Messages;
import de.obvitix.lookup2.parsers.afp.goca.fields.OrderCode;
import de.obvitix.lookup2.parsers.afp.goca.fields.OrderCodeTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

public class Gxx extends RichRecord
{
  private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)");

  public Gxx(L2ParentElement parent, RichRecordTpl template)
  {
    super(parent, template);
  }

  @Override
  public boolean afterRead()
  {
    boolean proceed = super.afterRead();
    if (!proceed)
    {
      return proceed;
    }
    OrderCode oc = (OrderCode) findDownTpl(OrderCodeTpl.class);
    if (oc != null)
    {
      LOGGER.warn(this.getContextVariable(MTrimmedWindow.class).hashCode(), this.getClass().getSimpleName(), this,
          Messages.getString("UNKNOWN_DRAWING_ORDER"), oc.printValue());
    }
    // The error marker is set whether or not an order code was found, so every record of this
    // class that proceeds is flagged.
    this.setMarker(Marker.ERROR);
    return proceed;
  }
  
  @Override
  public String getLabel()
  {
    OrderCode oc = (OrderCode) findDownTpl(OrderCodeTpl.class);
    // Without an order code the base label is used unchanged.
    return oc != null
        ? (this.getId() + " (" + oc.printValue() + ")")
        : super.getLabel();
  }
}
