/*
 * Copy command for selected elements, which hands its label, the COPY_MANY notification type and
 * two true flags to the shared notification handler base.
 */
package de.obvitix.lookup2.handlers.edit;

import de.obvitix.lookup2.parsers.afp.handlers.structure.AbstractExecuteNotificationElementHandler;
import de.obvitix.lookup2.parsers.api.L2EditingDomain;

public class CopyElementHandler extends AbstractExecuteNotificationElementHandler {

   public CopyElementHandler() {
      super("Copy elements", L2EditingDomain.NotificationType.COPY_MANY, true, true);
   }
}
