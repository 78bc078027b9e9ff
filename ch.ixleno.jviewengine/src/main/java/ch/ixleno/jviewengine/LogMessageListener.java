/*
 * Receives LogMessage objects; an instance can be passed to ISWTFactory.createSWTDisplayMachine.
 */
package ch.ixleno.jviewengine;

import java.util.EventListener;

public interface LogMessageListener extends EventListener {
	public void logMessage(LogMessage logMessage);

}
