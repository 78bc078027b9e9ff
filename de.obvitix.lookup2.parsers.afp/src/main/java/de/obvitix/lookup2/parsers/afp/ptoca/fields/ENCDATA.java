/*
 * Turns an encrypted-data field's parsed bytes into display text through
 * ValueHelper.bytesToHexString; ENCDATATpl creates these objects. A failed read is logged and
 * shown in the output rather than thrown.
 */
package de.obvitix.lookup2.parsers.afp.ptoca.fields;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueHelper;
import de.obvitix.lookup2.plugins.api.L2Exception;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

/**
 * l2afp internal
 *
 */


public class ENCDATA extends RichField {

  private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)"); 

  public ENCDATA(final L2ParentElement parentElement, final RichFieldTpl template) {
    super(parentElement, template);
  }

  @Override
  public String printValue() {
    String result;
    try {
      /*** Print as hex */
      result = ValueHelper.bytesToHexString(this.getValue().asArray(), " ", "x'", "'");
    } catch (L2Exception e) {
      LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), this.getId(), this, e.getLocalizedMessage(), e);
      // The marker goes on the parent element so the failure shows where the field sits, and
      // "{Error}" takes the place of the unreadable bytes.
      this.getParent().setMarker(Marker.ERROR);
      result = "{Error}";
    }

    return result;
  }

}
