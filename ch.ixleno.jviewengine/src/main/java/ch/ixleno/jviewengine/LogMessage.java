/*
 * Holds one log entry handed to LogMessageListener. The origin, numeric code, LogSeverity and text
 * are set in the constructor and can only be read afterwards, since there are no setters.
 */
package ch.ixleno.jviewengine;

import ch.ixleno.jviewengine.enums.LogSeverity;

public class LogMessage {
	private String origin;
	private String message;
	private LogSeverity severity;
	private int number;
	
	public LogMessage (String origin, int number, LogSeverity severity, String message)
	{
		this.origin = origin;
		this.number = number;
		this.severity = severity;
		this.message = message;
		
	}

	public String getMessage() {
		return message;
	}

	public int getNumber() {
		return number;
	}

	public String getOrigin() {
		return origin;
	}

	public LogSeverity getSeverity() {
		return severity;
	}

	
	
	
	
}
