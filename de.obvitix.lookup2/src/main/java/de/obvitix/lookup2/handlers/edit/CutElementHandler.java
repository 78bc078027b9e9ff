/*
 * Cut command for selected elements, which hands its label, the CUT_MANY notification type and two
 * true flags to the shared notification handler base.
 */
package de.obvitix.lookup2.handlers.edit;

import de.obvitix.lookup2.parsers.afp.handlers.structure.AbstractExecuteNotificationElementHandler;
import de.obvitix.lookup2.parsers.api.L2EditingDomain;

public class CutElementHandler extends AbstractExecuteNotificationElementHandler {

   public CutElementHandler() {
      super("Cut elements", L2EditingDomain.NotificationType.CUT_MANY, true, true);
   }
}
