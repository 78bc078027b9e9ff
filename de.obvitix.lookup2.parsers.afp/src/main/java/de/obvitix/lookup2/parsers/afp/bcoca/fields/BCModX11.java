/*
 * A RichField that, once its base read step succeeds, stores its own value in the parent context
 * under the Code128SubTypeValue key; an L2Exception while storing is logged as a warning and does
 * not stop parsing.
 */
package de.obvitix.lookup2.parsers.afp.bcoca.fields;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.plugins.api.L2Exception;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

public class BCModX11 extends RichField
{
  /**
   * Key under which afterRead places this field's value in the parent context.
   */
  public static final String SUBTYPE_VALUE = "Code128SubTypeValue";

  private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)");

  public BCModX11(final L2ParentElement parentElement, final RichFieldTpl template)
  {
    super(parentElement, template);
  }

  @Override
  public boolean afterRead()
  {
    final boolean proceed = super.afterRead();
    // When the base step returns false, nothing is stored and false is passed back unchanged.
    if (!proceed)
      return proceed;

    try
    {
      getContext().getParent().set(BCModX11.SUBTYPE_VALUE, this.getValue());
    }
    catch (final L2Exception e)
    {
      // The warning's first argument is the hash code of the context variable looked up by the
      // MTrimmedWindow class.
      LOGGER.warn(getContextVariable(MTrimmedWindow.class).hashCode(),
                  this.getClass().getSimpleName(),
                  this,
                  e.getLocalizedMessage(),
                  e);
    }
    // Reached only with proceed true, including when storing failed.
    return proceed;
  }
}
