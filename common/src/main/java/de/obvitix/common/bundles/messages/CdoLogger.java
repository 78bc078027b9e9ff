package de.obvitix.common.bundles.messages;

import java.time.Instant;
import java.util.Arrays;
import java.util.IllegalFormatException;

import org.eclipse.e4.core.contexts.EclipseContextFactory;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.FrameworkUtil;

/**
 * Logger of the Lookup2 program. Each logger has an origin (e.g. "Parser (AFP MO:DCA)", "Structure",
 * "System") that is shown with every message.
 * <p>
 * Messages that name a window (the {@code hashCode()} of its {@code MTrimmedWindow}) are handed to that
 * window's {@link CdoLogSink}, where the message part shows them and the element headers find them by
 * their source object. Messages without a window go to every open window's sink and to
 * {@code System.err}.
 * <p>
 * Message texts are format strings ({@link String#format}) for the arguments; a {@link Throwable} as the
 * last argument is the cause. While the service context of this bundle holds
 * {@link #STOP_POSTING_EVENTS_FLAG} (set by commands that parse trial content), messages are dropped.
 */
public class CdoLogger {

	/** Flag in this bundle's service context: while set to {@code true}, no message is delivered. */
	public static final String STOP_POSTING_EVENTS_FLAG = "SERVICE_CONTEXT_FLAG___STOP_POSTING_EVENTS";

	/**
	 * Volatile for the double-checked lookup in getServiceContext.
	 */
	private static volatile IEclipseContext serviceContext;
	private static volatile boolean serviceContextLookedUp;

	private final String origin;

	public CdoLogger(String origin) {
		this.origin = origin;
	}

	/**
	 * The simple name of the class is the origin, e.g. "CdoLogger" for this class.
	 */
	public CdoLogger(Class<?> originClass) {
		this(originClass.getSimpleName());
	}

	public String getOrigin() {
		return origin;
	}

	// FATAL ////////////////////////////////////////////////////////////////////////

	public void fatal(String message) {
		// No arguments: the text is not formatted, so a "%" in it is printed as it is.
		log(CdoLogSeverity.FATAL, 0, null, null, message, new Object[0]);
	}

	public void fatal(String message, Throwable cause) {
		// The cause goes in as the only argument; log takes a trailing Throwable as the cause.
		log(CdoLogSeverity.FATAL, 0, null, null, message, new Object[] { cause });
	}

	public void fatal(String message, Object... args) {
		log(CdoLogSeverity.FATAL, 0, null, null, message, args);
	}

	public void fatal(int windowHash, String message) {
		log(CdoLogSeverity.FATAL, windowHash, null, null, message, new Object[0]);
	}

	public void fatal(int windowHash, String message, Throwable cause) {
		log(CdoLogSeverity.FATAL, windowHash, null, null, message, new Object[] { cause });
	}

	/**
	 * Reason and source let the element headers find the message; pass 0 as windowHash to reach
	 * every window.
	 */
	public void fatal(int windowHash, String reason, Object source, String message, Object... args) {
		log(CdoLogSeverity.FATAL, windowHash, reason, source, message, args);
	}

	// ERROR ////////////////////////////////////////////////////////////////////////

	public void error(String message) {
		log(CdoLogSeverity.ERROR, 0, null, null, message, new Object[0]);
	}

	public void error(String message, Throwable cause) {
		log(CdoLogSeverity.ERROR, 0, null, null, message, new Object[] { cause });
	}

	public void error(String message, Object... args) {
		log(CdoLogSeverity.ERROR, 0, null, null, message, args);
	}

	public void error(int windowHash, String message) {
		log(CdoLogSeverity.ERROR, windowHash, null, null, message, new Object[0]);
	}

	public void error(int windowHash, String message, Throwable cause) {
		log(CdoLogSeverity.ERROR, windowHash, null, null, message, new Object[] { cause });
	}

	public void error(int windowHash, String reason, Object source, String message, Object... args) {
		log(CdoLogSeverity.ERROR, windowHash, reason, source, message, args);
	}

	// WARNING //////////////////////////////////////////////////////////////////////

	public void warn(String message) {
		log(CdoLogSeverity.WARNING, 0, null, null, message, new Object[0]);
	}

	public void warn(String message, Throwable cause) {
		log(CdoLogSeverity.WARNING, 0, null, null, message, new Object[] { cause });
	}

	public void warn(String message, Object... args) {
		log(CdoLogSeverity.WARNING, 0, null, null, message, args);
	}

	public void warn(int windowHash, String message) {
		log(CdoLogSeverity.WARNING, windowHash, null, null, message, new Object[0]);
	}

	public void warn(int windowHash, String message, Throwable cause) {
		log(CdoLogSeverity.WARNING, windowHash, null, null, message, new Object[] { cause });
	}

	public void warn(int windowHash, String reason, Object source, String message, Object... args) {
		log(CdoLogSeverity.WARNING, windowHash, reason, source, message, args);
	}

	// INFO /////////////////////////////////////////////////////////////////////////

	public void info(String message) {
		log(CdoLogSeverity.INFO, 0, null, null, message, new Object[0]);
	}

	public void info(String message, Throwable cause) {
		log(CdoLogSeverity.INFO, 0, null, null, message, new Object[] { cause });
	}

	public void info(String message, Object... args) {
		log(CdoLogSeverity.INFO, 0, null, null, message, args);
	}

	public void info(int windowHash, String message) {
		log(CdoLogSeverity.INFO, windowHash, null, null, message, new Object[0]);
	}

	public void info(int windowHash, String message, Throwable cause) {
		log(CdoLogSeverity.INFO, windowHash, null, null, message, new Object[] { cause });
	}

	public void info(int windowHash, String reason, Object source, String message, Object... args) {
		log(CdoLogSeverity.INFO, windowHash, reason, source, message, args);
	}

	/////////////////////////////////////////////////////////////////////////////////

	private void log(CdoLogSeverity severity, int windowHash, String reason, Object source, String message, Object[] args) {
		// Checked first, so nothing is built, printed or delivered while posting is stopped.
		if (isStopped())
			return;

		Throwable cause = null;
		// A null array, as a varargs call with null passes, counts as no arguments.
		if (args == null)
			args = new Object[0];
		// A trailing Throwable is the cause, not a format argument: error("Read %s failed", name,
		// ex) formats with name only.
		if (args.length > 0 && args[args.length - 1] instanceof Throwable t) {
			cause = t;
			args = Arrays.copyOf(args, args.length - 1);
		}
		CdoLogMessage logMessage = new CdoLogMessage(Instant.now(), severity, origin, windowHash, reason, source,
				format(message, args), cause);

		// Only messages without a window go to System.err; window messages live only in their
		// sink.
		if (windowHash == 0) {
			System.err.println(logMessage);
			if (cause != null)
				cause.printStackTrace();
		}
		// With no open sink the message is delivered nowhere.
		CdoLogSink.deliver(logMessage);
	}

	private static String format(String message, Object[] args) {
		// A null text becomes "null".
		if (message == null)
			message = String.valueOf(message);
		if (args.length == 0)
			return message;
		try {
			return String.format(message, args);
		} catch (IllegalFormatException e) {
			// A bad pattern keeps the message readable: "Count %d" with "x" gives "Count %d [x]".
			// Surplus arguments raise no exception and are left out of the text.
			return message + " " + Arrays.toString(args);
		}
	}

	private static boolean isStopped() {
		IEclipseContext context = getServiceContext();
		// Only a Boolean true stops messages; a string "true" does not.
		return context != null && Boolean.TRUE.equals(context.get(STOP_POSTING_EVENTS_FLAG));
	}

	/** @return the service context of this bundle, null outside a running OSGi framework */
	private static IEclipseContext getServiceContext() {
		// Double-checked: the lock is taken only until a context has been found.
		if (!serviceContextLookedUp) {
			synchronized (CdoLogger.class) {
				if (!serviceContextLookedUp) {
					Bundle bundle = FrameworkUtil.getBundle(CdoLogger.class);
					BundleContext bundleContext = bundle != null ? bundle.getBundleContext() : null;
					serviceContext = bundleContext != null ? EclipseContextFactory.getServiceContext(bundleContext) : null;
					// A null result is not remembered, so a later call looks again, e.g. once the
					// bundle has started.
					serviceContextLookedUp = serviceContext != null;
				}
			}
		}
		return serviceContext;
	}
}
