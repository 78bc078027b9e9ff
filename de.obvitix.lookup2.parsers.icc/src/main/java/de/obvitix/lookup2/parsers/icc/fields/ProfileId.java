/*
 * Gives the display text for the profile id field. A value equal to sixteen zero bytes prints as
 * {Not used}, anything else as the value's own string form. A read error is logged, the parent is
 * flagged ERROR, and an empty string results.
 */
package de.obvitix.lookup2.parsers.icc.fields;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.plugins.api.L2Exception;

import java.util.Arrays;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

public class ProfileId extends RichField {

   /**
    * Same logger name as the other ICC field classes, shared by all ProfileId instances.
    */
   private static final CdoLogger LOGGER = new CdoLogger("ICC-Parser");
   
   public ProfileId(L2ParentElement parentElement, RichFieldTpl template) {
      super(parentElement, template);
   }
   
   public String printValue() {
      try {
         // an all-zero 16 byte id marks the field as unused
         return (Arrays.equals(getValue().asArray(), new byte[16])? "{Not used}" : getValue().toString());
      }
      catch (L2Exception e) {
         // The error goes to the ICC-Parser log keyed by the window's hash code, and the parent
         // element, not this field, gets the ERROR marker.
         LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), getId(), this, e.getLocalizedMessage(), e);
         getParent().setMarker(Marker.ERROR);
      }
      return "";
   }
}
