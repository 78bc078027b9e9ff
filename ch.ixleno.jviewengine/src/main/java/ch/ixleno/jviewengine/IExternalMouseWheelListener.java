package ch.ixleno.jviewengine;

import org.eclipse.swt.widgets.Event;

/**
 * public API for a listener of an external MouseWheel Event.
 */
public interface IExternalMouseWheelListener {
	
	/**
	 * A method to handle MouseWheelEvents.
	 * 
	 * @param label The View that references this event
	 * @param event A SWT MouseWheelEvent
	 */
	boolean handleMouseWheelEvent(View label, Event event);
}
