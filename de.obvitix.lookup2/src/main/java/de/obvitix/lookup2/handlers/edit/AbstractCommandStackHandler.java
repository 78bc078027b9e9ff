/*
 * Finds the command stack of a workbench part: it takes the L2RootElement from the part's context,
 * then the L2EditingDomain from that element's context, and asks the domain for its stack.
 */
package de.obvitix.lookup2.handlers.edit;

import de.obvitix.lookup2.parsers.api.L2CommandStack;
import de.obvitix.lookup2.parsers.api.L2EditingDomain;
import de.obvitix.lookup2.parsers.api.L2RootElement;

import org.eclipse.e4.ui.model.application.ui.basic.MPart;

public class AbstractCommandStackHandler {

   protected L2CommandStack getCommandStack(MPart part) {
      L2RootElement rootElement = part.getContext().get(L2RootElement.class);
      if (rootElement != null) {
         L2EditingDomain editingDomain = rootElement.getContext().get(L2EditingDomain.class);
         return editingDomain.getCommandStack();
      }
      // Null means the part's context holds no root element, and callers then do nothing.
      return null;
   }
}
