package de.obvitix.lookup2.parsers.afp.goca.fields;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.afp.goca.records.Gxx;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueHelper;
import de.obvitix.lookup2.plugins.api.L2Exception;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

/**
 * Order code field; always visible within Gxx records, elsewhere the
 * template's visibility applies.
 */
public class OrderCode extends RichField
{
  /**
   * The logger is static, so all order code fields share it.
   */
  private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)");

  public OrderCode(L2ParentElement parentElement, RichFieldTpl template)
  {
    super(parentElement, template);
  }
  
  
  
  /**
   * {@inheritDoc}
   */  
  @Override
  public String printValue()
  {
    try
    {
      // The byte count of 1 matches the one-byte template, so a value of 0x21 prints as x'21'.
      return ValueHelper.longToHexString(getValue().asLong(), 1, null, "x'", "'");
    }
    catch (L2Exception e)
    {
      // The window comes from the context. If no window is registered, the lookup result
      // is null and the hashCode call throws inside the catch.
      LOGGER.fatal(this.getContextVariable(MTrimmedWindow.class).hashCode(),
          getId(), this, e.getLocalizedMessage(), e);

      // The error is flagged on the parent, so the record shows the failure and not only this
      // field.
      getParent().setMarker(Marker.ERROR);
      
      return "{Error}";
    }
  }

  
  
  /**
   * {@inheritDoc}
   */  
  @Override
  public boolean isVisible()
  {
    // Within a Gxx record the field is always shown, whatever the template hides.
    return getParent() instanceof Gxx ? true : super.isVisible();
  }
}
