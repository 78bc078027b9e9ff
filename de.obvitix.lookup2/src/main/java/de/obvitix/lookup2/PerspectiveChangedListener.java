/*
 * Turns a perspective switch into an application event. When a perspective stack's selected
 * element is set to a perspective, it sends L2_SET_PERSPECTIVE_BUTTON_EVENT with the stack's
 * parent under MTrimmedWindow.class and the perspective id under String.class.
 */
package de.obvitix.lookup2;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.e4.core.services.events.IEventBroker;
import org.eclipse.e4.ui.model.application.ui.advanced.MPerspective;
import org.eclipse.e4.ui.model.application.ui.advanced.MPerspectiveStack;
import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;
import org.eclipse.e4.ui.workbench.UIEvents;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventHandler;

public class PerspectiveChangedListener implements EventHandler {

	private IEventBroker eventBroker;
	
	PerspectiveChangedListener(final IEventBroker eventBroker) {
		this.eventBroker = eventBroker;
	}
	
	@Override
	public void handleEvent(final Event event) {
		// Only SET changes count, so other notifications on the selected element are ignored.
		if (!UIEvents.isSET(event))
			return;
		
		Object element = event.getProperty(UIEvents.EventTags.ELEMENT);
		Object newValue = event.getProperty(UIEvents.EventTags.NEW_VALUE);
		if (element instanceof MPerspectiveStack && newValue instanceof MPerspective) {
			Map<Class<?>, Object> values = new HashMap<>(3);
			values.put(MTrimmedWindow.class, ((MPerspectiveStack) element).getParent());
			values.put(String.class, ((MPerspective) newValue).getElementId());
			// send delivers synchronously, so the event's handlers have run before handleEvent
			// returns.
			eventBroker.send("L2_SET_PERSPECTIVE_BUTTON_EVENT", values);
		}
	}

}
