/*
 * Reloading is left to whatever listens for RELOAD_FILE_OBJECT_EVENT; the event is sent
 * synchronously with no payload, and the command is always enabled.
 */
package de.obvitix.lookup2.handlers.files;

import org.eclipse.e4.core.contexts.Active;
import org.eclipse.e4.core.di.annotations.CanExecute;
import org.eclipse.e4.core.di.annotations.Execute;
import org.eclipse.e4.core.services.events.IEventBroker;
import org.eclipse.e4.ui.model.application.ui.basic.MPart;

public class ReloadFileTreeNodeHandler {

	@Execute
	public void execute(IEventBroker eventBroker) {
		eventBroker.send("RELOAD_FILE_OBJECT_EVENT", null);
	}

	@CanExecute
	public boolean canExecute(@Active MPart	part) {
		return true;
	}
}
