/*
 * Record built for a target group. Its label joins the element id with the trimmed value of the
 * RGid field found below it. If that lookup fails, it logs the error, marks itself as an error and
 * falls back to the default label.
 */
package de.obvitix.lookup2.parsers.afp.cmt.records;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.afp.cmt.fields.RGidTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordContext;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.plugins.api.L2Exception;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

public class TargetRG extends RichRecordContext
{
  private static final 	CdoLogger LOGGER = new CdoLogger("Parser (AFP CMT)");
  
	public TargetRG(L2ParentElement parent, RichRecordTpl template)
	{
		super(parent, template);
	}

  @Override
  public String getLabel()
  {
    try
    {
      // Trimming drops padding from the field value, so a value of "A  " gives the label "<id>:
      // A".
      return getId() + ": " + ((RichField)findDownTpl(RGidTpl.class)).getValue().toString().trim();
    }
    catch (L2Exception e)
    {
      LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), getId(), this, e.getLocalizedMessage(), e);
      setMarker(Marker.ERROR);
      return super.getLabel();
    }
  }
}
