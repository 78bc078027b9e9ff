package de.obvitix.common.bundles.messages;

import java.time.Instant;

/**
 * One message written through a {@link CdoLogger}: when, how severe, from which origin (the logger's
 * name, e.g. "Parser (AFP MO:DCA)"), the reason (the id of the element the message is about, may be
 * null), the source object it belongs to (e.g. the element or DOM object, may be null), the text and
 * an optional cause.
 */
public class CdoLogMessage {

	private final Instant timestamp;
	private final CdoLogSeverity severity;
	private final String origin;
	/**
	 * 0 means no window: the message goes to every sink and to System.err.
	 */
	private final int windowHash;
	private final String reason;
	/**
	 * filterLogMessages compares it by identity, so the element headers must pass the very object
	 * that was logged.
	 */
	private final Object source;
	private final String message;
	private final Throwable cause;

	public CdoLogMessage(Instant timestamp, CdoLogSeverity severity, String origin, int windowHash, String reason,
			Object source, String message, Throwable cause) {
		this.timestamp = timestamp;
		this.severity = severity;
		this.origin = origin;
		this.windowHash = windowHash;
		this.reason = reason;
		this.source = source;
		this.message = message;
		this.cause = cause;
	}

	public Instant getTimestamp() {
		return timestamp;
	}

	public CdoLogSeverity getSeverity() {
		return severity;
	}

	public String getOrigin() {
		return origin;
	}

	/** @return the hash code of the window the message belongs to, 0 if it belongs to no window */
	public int getWindowHash() {
		return windowHash;
	}

	public String getReason() {
		return reason;
	}

	public Object getSource() {
		return source;
	}

	public String getMessage() {
		return message;
	}

	public Throwable getCause() {
		return cause;
	}

	@Override
	public String toString() {
		// Source, window and cause are left out; a null reason drops the reason with its leading
		// space.
		return timestamp + " " + severity + " [" + origin + "]" + (reason != null ? " " + reason : "") + ": " + message;
	}
}
