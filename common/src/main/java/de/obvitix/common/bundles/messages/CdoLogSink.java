package de.obvitix.common.bundles.messages;

import jakarta.annotation.PostConstruct;
import jakarta.annotation.PreDestroy;
import jakarta.inject.Inject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

/**
 * Collects the {@link CdoLogMessage}s of one window: made in the window's context
 * ({@code ContextInjectionFactory.make(CdoLogSink.class, windowContext)}) and put there, it receives
 * every message a {@link CdoLogger} writes with the hash code of that window's {@code MTrimmedWindow}
 * (and the messages that name no window). The message part shows and saves them, the element headers
 * pick theirs by severity and source.
 * <p>
 * Messages may arrive on any thread; listeners are called on the logging thread.
 */
public class CdoLogSink {

	/** The sinks of all open windows. */
	private static final List<CdoLogSink> SINKS = new CopyOnWriteArrayList<>();

	@Inject
	private IEclipseContext context;

	/**
	 * Guarded by synchronizing on the list itself, since messages arrive on any thread.
	 */
	private final List<CdoLogMessage> messages = new ArrayList<>();

	/**
	 * Copy-on-write so add can call listeners without a lock while others are added or removed,
	 * even by a listener itself.
	 */
	private final List<Consumer<CdoLogMessage>> listeners = new CopyOnWriteArrayList<>();

	@PostConstruct
	void register() {
		// A sink made again for the same window replaces the one before and takes over its messages.
		CdoLogSink previous = context.getLocal(CdoLogSink.class);
		// The check against this keeps a sink from copying its own messages a second time.
		if (previous != null && previous != this) {
			// The previous sink may still receive messages on another thread while they are
			// copied.
			synchronized (previous.messages) {
				messages.addAll(previous.messages);
			}
			listeners.addAll(previous.listeners);
			// Removed from the delivery list so a message is not delivered to both sinks.
			SINKS.remove(previous);
		}
		SINKS.add(this);
	}

	@PreDestroy
	void unregister() {
		SINKS.remove(this);
	}

	/** Hands a message to the sink of the window it names, or to every sink if it names none. */
	static void deliver(CdoLogMessage message) {
		for (CdoLogSink sink : SINKS) {
			// A sink compares against its window at each delivery; a message hash of 0 goes to
			// every sink.
			if (message.getWindowHash() == 0 || message.getWindowHash() == sink.getWindowHash())
				sink.add(message);
		}
	}

	private int getWindowHash() {
		Object window = context.get(MTrimmedWindow.class);
		// A sink whose context holds no window has hash 0 and so gets only the messages that name
		// no window.
		return window != null ? window.hashCode() : 0;
	}

	private void add(CdoLogMessage message) {
		synchronized (messages) {
			messages.add(message);
		}
		// Listeners run after the lock is released, so a slow listener does not hold up readers of
		// the list.
		for (Consumer<CdoLogMessage> listener : listeners)
			listener.accept(message);
	}

	/** @return a copy of all messages of this window in the order they arrived */
	public List<CdoLogMessage> getLogMessages() {
		synchronized (messages) {
			// A copy, so the caller can iterate while new messages arrive.
			return new ArrayList<>(messages);
		}
	}

	/** @return the messages of the given severity that belong to the given source object */
	public List<CdoLogMessage> filterLogMessages(CdoLogSeverity severity, Object source) {
		synchronized (messages) {
			// Exact severity, not that severity and above; the source is compared by identity.
			return messages.stream().filter(m -> m.getSeverity() == severity && m.getSource() == source).toList();
		}
	}

	/** Removes all messages (a new file is shown in the window). */
	public void clear() {
		synchronized (messages) {
			// Listeners stay registered.
			messages.clear();
		}
	}

	/** @param listener called with every new message (on the logging thread) */
	public void addListener(Consumer<CdoLogMessage> listener) {
		listeners.add(listener);
	}

	public void removeListener(Consumer<CdoLogMessage> listener) {
		listeners.remove(listener);
	}
}
