/*
 * Displays an advance as a signed, grouped integer, or as "None" when it is zero, using one
 * DecimalFormat shared by all instances.
 */
package de.obvitix.lookup2.parsers.afp.ptoca.fields;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.plugins.api.L2Exception;

import java.text.DecimalFormat;
import java.text.NumberFormat;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

/**
 * l2afp internal
 *
 *
 */


public class IADVNCE extends RichField {

  private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)");
  
  private static final DecimalFormat DF = (DecimalFormat) NumberFormat.getIntegerInstance();

  static {
    // The positive subpattern adds a leading plus and grouping, and the negative one supplies only
    // a minus. So 1500 prints as "+1,500" and -250 as "-250", with the grouping character taken
    // from the default locale.
    DF.applyPattern("+#,##0;-#");
  }


  public IADVNCE(final L2ParentElement parentElement, final RichFieldTpl template) {
    super(parentElement, template);
  }


  @Override
  public String printValue() {
    String result = null;

    try {
      result = getValue().asLong() == 0
          ? "None"
              : DF.format(getValue().asLong());
    } catch (L2Exception e) {
      LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), this.getId(), this,
          e.getLocalizedMessage(), e);
          this.getParent().setMarker(Marker.ERROR);
          result = "{Error}";
    }

    return result;
  }
  
  /**
   * Callers get the shared instance itself, so changing it alters the output of every IADVNCE.
   */
  public NumberFormat getPrintValueNumberFormat() {
    return DF;
  }

}
