/*
 * Checks an increment value after it is read and prints it as a signed, grouped number or as
 * "Default". printValue treats both 0xFFFF and -1 as the default marker, so the all-ones code
 * reads as default whether it arrives as 65535 or as -1.
 */
package de.obvitix.lookup2.parsers.afp.ptoca.fields;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.afp.Messages;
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


public class INCRMENT extends RichField {

  private final static CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)");
  
  private static final DecimalFormat DF = (DecimalFormat)NumberFormat.getIntegerInstance();

  static {
    // Same pattern as IADVNCE: 120 prints as "+120" and -40 as "-40".
    DF.applyPattern("+#,##0;-#");
  }
  
  public INCRMENT(final L2ParentElement parentElement, final RichFieldTpl template) {
    super(parentElement, template);
  }


  @Override
  public boolean afterRead() {
    final boolean result = super.afterRead();

    if (result) {
      try {
        long sviValue = this.getValue().asLong();

        // For example, 0x8000 (32768) is flagged, 0xFFFF passes because printValue shows it as
        // "Default", and 0x7FFF (32767) passes as the top of the unflagged span.
        if ((sviValue > 0x7FFF) && (sviValue != 0xFFFF)) {
          // printValue builds the logged value, so the message shows the value in the same form as
          // the display.
          LOGGER.error(getContextVariable(MTrimmedWindow.class).hashCode(), this.getId(), this,
              Messages.getString("INVALID_CONTROL_SEQUENCE_VALUE__5_ARGS", "SVI", "INCRMENT", this.printValue(), "+0", "+32765")); //$NON-NLS-1$ //$NON-NLS-2$ 
          // The field still counts as read, because afterRead returns the base result unchanged;
          // only the marker and the log entry record the problem.
          this.getParent().setMarker(Marker.ERROR);
        }
      } catch (L2Exception e) {
        LOGGER.error(getContextVariable(MTrimmedWindow.class).hashCode(), this.getId(), this,
            e.getLocalizedMessage(), e);
        this.getParent().setMarker(Marker.ERROR);
      }
      
    }

    return result;
  }
  
  @Override
  public String printValue() {
    String result = null;

    try {
      result = getValue().asLong() == 0xFFFF || getValue().asLong() == -1
          ? "Default"
              : DF.format(getValue().asLong());
    } catch (L2Exception e) {
      LOGGER.error(getContextVariable(MTrimmedWindow.class).hashCode(), this.getId(), this,
          e.getLocalizedMessage(), e);
      // A failure while printing also marks the parent, including when printValue is called from
      // afterRead to build the message.
      this.getParent().setMarker(Marker.ERROR);
      result = "{Error}";
    }

    return result;
  }
  
  public NumberFormat getPrintValueNumberFormat() {
    return DF;
  }
  
  
}
