/*
 * Opens the print settings preference page by posting its class on L2_OPEN_PREF_PAGE_EVENT for a
 * listener to show.
 */
package de.obvitix.lookup2.viewers.multi.handlers;

import de.obvitix.lookup2.viewers.multi.prefpages.PrintSettingsPrefPage;

import org.eclipse.e4.core.di.annotations.Execute;
import org.eclipse.e4.core.services.events.IEventBroker;

public class PrintSettingsHandler {

	@Execute
	public void execute(IEventBroker eventBroker) {
		
		eventBroker.post("L2_OPEN_PREF_PAGE_EVENT", PrintSettingsPrefPage.class);
		
	}
	
}
