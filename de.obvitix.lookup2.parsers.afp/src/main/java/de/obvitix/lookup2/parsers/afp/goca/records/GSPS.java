/*
 * Record for the pattern-set order that, after the normal read, publishes the value of its
 * ColorValueGocaPatternSetTpl field as the context variable named by PATTERN_SET. GSPT0Tpl reads
 * that variable in its selection check, so a GSPS record must be read before the pattern-symbol
 * order it should affect.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.afp.ColorValueGocaPatternSetTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.plugins.api.L2Exception;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

public class GSPS extends RichRecord
{
  private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)");

  public static final String PATTERN_SET = "GSPS_Pattern_Set_Local_Identifier";

  public GSPS(L2ParentElement parent, RichRecordTpl template)
  {
    super(parent, template);
  }

  @Override
  public boolean afterRead()
  {
    boolean proceed = super.afterRead();
    if (!proceed)
    {
      // When the base read says not to proceed, the context variable is not written.
      return proceed;
    }
    RichField psid = (RichField) findDownTpl(ColorValueGocaPatternSetTpl.class);
    try
    {
      this.setContextVariable(PATTERN_SET, psid.getValue());
    }
    catch(L2Exception e)
    {
      // If reading the value fails, the failure is logged and the record is marked as an error,
      // but proceed is still returned, so parsing continues without the variable being set.
      LOGGER.fatal(this.getContextVariable(MTrimmedWindow.class).hashCode(), psid.getId(), psid, e.getLocalizedMessage(), e);
      this.setMarker(Marker.ERROR);
    }
    return proceed;
  }
}
