/*
 * Redo command for the active part. Both methods get the part's command stack through the base
 * class, so redo is enabled only when a stack exists and reports that it can redo.
 */
package de.obvitix.lookup2.handlers.edit;

import de.obvitix.lookup2.parsers.api.L2CommandStack;

import jakarta.inject.Named;

import org.eclipse.e4.core.di.annotations.CanExecute;
import org.eclipse.e4.core.di.annotations.Execute;
import org.eclipse.e4.ui.model.application.ui.basic.MPart;
import org.eclipse.e4.ui.services.IServiceConstants;

public class EditRedoHandler extends AbstractCommandStackHandler {

   @Execute
   public void execute(@Named(IServiceConstants.ACTIVE_PART) MPart part) {
      L2CommandStack commandStack = getCommandStack(part);
      // A null stack means the active part has no root element, so nothing is redone.
      if (commandStack != null) {
         commandStack.redo();
      }
   }

   @CanExecute
   public boolean canExecute(@Named(IServiceConstants.ACTIVE_PART) MPart part) {
      L2CommandStack commandStack = getCommandStack(part);
      if (commandStack != null) {
         if (commandStack.canRedo()) {
            return true;
         }
      }
      return false;
   }
}
