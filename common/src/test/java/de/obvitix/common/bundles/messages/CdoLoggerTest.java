/*
 * Tests the routing of CdoLogger messages. Each window context holds its own window and a
 * CdoLogSink made by injection. A logger call names its window by the window's hashCode, and the
 * message ends up in that window's sink with its severity, origin, reason, text, source and cause.
 * The tests also check that a sink made again for the same window still holds the earlier
 * messages.
 */
package de.obvitix.common.bundles.messages;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.eclipse.e4.core.contexts.ContextInjectionFactory;
import org.eclipse.e4.core.contexts.EclipseContextFactory;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.ui.model.application.ui.basic.MBasicFactory;
import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;
import org.junit.jupiter.api.Test;

class CdoLoggerTest {

	/** A window context with its sink, as the window creation observer sets it up. */
	private static IEclipseContext window() {
		IEclipseContext context = EclipseContextFactory.create();
		context.set(MTrimmedWindow.class, MBasicFactory.INSTANCE.createTrimmedWindow());
		// The sink is made by injection with the same context, so it can reach that context's
		// window. It is stored in the context so that the logger and the test look it up the same
		// way.
		context.set(CdoLogSink.class, ContextInjectionFactory.make(CdoLogSink.class, context));
		return context;
	}

	@Test
	void messageReachesOnlyItsWindowsSinkWithSeverityOriginAndSource() {
		IEclipseContext first = window();
		IEclipseContext second = window();
		Object element = new Object();
		// The logger is told the target window only by this hash, so the test must use the window
		// that was put into the first context.
		int hash = first.get(MTrimmedWindow.class).hashCode();

		// The %s placeholders are filled in order from the array, which gives "Unexpected EPG
		// after BDT". "BPG" comes back as the message reason.
		new CdoLogger("Parser (AFP MO:DCA)").error(hash, "BPG", element, "Unexpected %s after %s", new String[] { "EPG", "BDT" });

		List<CdoLogMessage> messages = first.get(CdoLogSink.class).getLogMessages();
		assertEquals(1, messages.size());
		CdoLogMessage message = messages.get(0);
		assertEquals(CdoLogSeverity.ERROR, message.getSeverity());
		assertEquals("Parser (AFP MO:DCA)", message.getOrigin());
		assertEquals("BPG", message.getReason());
		assertEquals("Unexpected EPG after BDT", message.getMessage());
		assertSame(element, message.getSource());
		// The second window was never named, so its sink stays empty. The message went to exactly
		// one window.
		assertTrue(second.get(CdoLogSink.class).getLogMessages().isEmpty());
		// Filtering keeps messages that match both the severity and the source object, so the
		// WARNING query finds nothing.
		assertEquals(List.of(message), first.get(CdoLogSink.class).filterLogMessages(CdoLogSeverity.ERROR, element));
		assertTrue(first.get(CdoLogSink.class).filterLogMessages(CdoLogSeverity.WARNING, element).isEmpty());
		first.dispose();
		second.dispose();
	}

	@Test
	void throwableAsLastArgumentIsTheCauseAndSinkMadeAgainKeepsMessages() {
		IEclipseContext window = window();
		int hash = window.get(MTrimmedWindow.class).hashCode();
		IllegalStateException cause = new IllegalStateException("broken");

		// A Throwable as the last argument becomes the message's cause. The origin is taken from
		// the class, and the test expects its simple name "CdoLoggerTest".
		new CdoLogger(CdoLoggerTest.class).fatal(hash, "Tag", null, cause.getLocalizedMessage(), cause);
		// the observer makes a new sink when the window is set again
		window.set(CdoLogSink.class, ContextInjectionFactory.make(CdoLogSink.class, window));
		// Logs with no source and no arguments. It becomes the second message, after the fatal
		// one.
		new CdoLogger("System").warn(hash, "second");

		List<CdoLogMessage> messages = window.get(CdoLogSink.class).getLogMessages();
		assertEquals(2, messages.size());
		assertEquals("broken", messages.get(0).getMessage());
		assertSame(cause, messages.get(0).getCause());
		assertEquals("CdoLoggerTest", messages.get(0).getOrigin());
		assertEquals(CdoLogSeverity.WARNING, messages.get(1).getSeverity());
		window.dispose();
	}
}
