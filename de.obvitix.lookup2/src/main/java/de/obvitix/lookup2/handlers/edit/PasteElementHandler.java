/*
 * Paste command for element trees. The label and PASTE_MANY type go to the notification handler
 * base, and enablement is decided here by a license check and then by asking a paste command built
 * for the single selected parent element.
 */
package de.obvitix.lookup2.handlers.edit;

import de.obvitix.common.bundles.license.License;
import de.obvitix.common.db.customers.model.Features;
import de.obvitix.lookup2.parsers.afp.handlers.structure.AbstractExecuteNotificationElementHandler;
import de.obvitix.lookup2.parsers.api.L2EditingDomain;
import de.obvitix.lookup2.parsers.api.rich.L2RichParentElement;
import de.obvitix.lookup2.parsers.impl.command.PasteElementsCommand;

import org.eclipse.e4.core.contexts.ContextInjectionFactory;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.jface.viewers.ITreeSelection;

public class PasteElementHandler extends AbstractExecuteNotificationElementHandler {

   public PasteElementHandler() {
      // Unlike copy and cut, the last flag passed to the base is false.
      super("Paste elements", L2EditingDomain.NotificationType.PASTE_MANY, true, false);
   }

   @Override
   public boolean canExecute(ITreeSelection selection, License license) {
      // A trial license always passes this check; any other license must include the AFP_EDIT
      // feature.
      if (!license.isTrial() //
            && !license.getFeatures().contains(Features.AFP_EDIT)) {
         return false;
      }
      if (selection == null) {
         return false;
      }
      // Paste needs exactly one target: a selection of zero elements or of two or more is
      // rejected.
      if (selection.size() != 1) {
         return false;
      }
      if (!(selection.getFirstElement() instanceof L2RichParentElement)) {
         return false;
      }
      Object firstElement = selection.getFirstElement();
      if (firstElement instanceof L2RichParentElement) {
         L2RichParentElement<?> richParentElement = (L2RichParentElement<?>) firstElement;
         L2EditingDomain editingDomain = richParentElement.getContextVariable(L2EditingDomain.class);
         // This paste command is built and injected only to ask whether a paste could run now; it
         // is never executed here.
         PasteElementsCommand pasteCommand = new PasteElementsCommand(editingDomain, (L2RichParentElement<?>) richParentElement);
         IEclipseContext eclipseContext = richParentElement.getContextVariable(IEclipseContext.class);
         // The command gets its dependencies from the Eclipse context stored on the element, so
         // injection must happen before canExecute is asked.
         ContextInjectionFactory.inject(pasteCommand, eclipseContext);
         return pasteCommand.canExecute(false);
      }
      return false;
   }
}
