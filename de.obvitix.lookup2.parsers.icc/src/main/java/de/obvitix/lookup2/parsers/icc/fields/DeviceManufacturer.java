/*
 * Turns the device manufacturer field's raw bytes into display text. The value prints as quoted
 * decoded text followed by the same bytes in hex, or as a placeholder when no bytes are present. A
 * read failure is logged, the parent element is flagged, and an empty string comes back instead of
 * the value.
 */
package de.obvitix.lookup2.parsers.icc.fields;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueHelper;
import de.obvitix.lookup2.plugins.api.L2Exception;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

public class DeviceManufacturer extends RichField {

   private static final CdoLogger LOGGER = new CdoLogger("ICC-Parser");
   
   public DeviceManufacturer(L2ParentElement parentElement, RichFieldTpl template) {
      super(parentElement, template);
   }
   
   public String printValue() {
      try {
         // An empty byte array prints as {Not used}. Otherwise the decoded string is quoted and
         // then followed by the same bytes in hex, so the raw values stay visible next to the
         // text.
         return (getValue().asArray().length == 0? "{Not used}" : "'" + getValue().toString() + "' - " + ValueHelper.bytesToHexString(getValue().asArray()));
      }
      catch (L2Exception e) {
         // On a failed read, the error goes to the ICC-Parser log keyed by the window's hash code,
         // the parent is marked ERROR, and control falls through to return an empty string.
         LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), getId(), this, e.getLocalizedMessage(), e);
         getParent().setMarker(Marker.ERROR);
      }
      return "";
   }
}
