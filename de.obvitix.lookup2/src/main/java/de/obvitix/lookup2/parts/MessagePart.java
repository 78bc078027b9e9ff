/*
 * Lists the log messages of the window's sink in a five-column table and keeps the table current:
 * each message the sink reports schedules a refresh on the UI thread, and each refresh sets the
 * sink's list as new input and scrolls to the last row shown. A filter drops every message whose
 * severity ordinal has no set bit in messageBits, and the bits can be replaced at any time. The
 * window-scoped clear event empties the sink, writeLog dumps it as text, and the listener is
 * removed when the part is destroyed.
 */
package de.obvitix.lookup2.parts;

import de.obvitix.common.bundles.messages.CdoLogMessage;
import de.obvitix.common.bundles.messages.CdoLogSink;
import de.obvitix.lookup2.Messages;

import jakarta.annotation.PostConstruct;
import jakarta.annotation.PreDestroy;
import jakarta.inject.Inject;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.BitSet;
import java.util.function.Consumer;
import java.util.function.Function;

import org.eclipse.e4.core.di.annotations.Optional;
import org.eclipse.e4.core.services.events.IEventBroker;
import org.eclipse.e4.core.services.nls.Translation;
import org.eclipse.e4.ui.di.Focus;
import org.eclipse.e4.ui.di.UIEventTopic;
import org.eclipse.e4.ui.di.UISynchronize;
import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

/**
 * Shows the messages of this window's {@link CdoLogSink} (time, severity, origin, reason, message),
 * only those whose severity bit is set (bit index = severity ordinal, set by the message level
 * buttons through {@link #setMessageBits(BitSet)}). Cleared when the window opens or closes a file.
 */
public class MessagePart {

	/** Time stamp for file names (no ':' or '/'). */
	public static final DateTimeFormatter FILE_FORMATTER =
			DateTimeFormatter.ofPattern("yyyy-MM-dd_HH-mm-ss").withZone(ZoneId.systemDefault());

	/** Time of day of a message or event. */
	public static final DateTimeFormatter TIME_FORMATTER =
			DateTimeFormatter.ofPattern("HH:mm:ss.SSS").withZone(ZoneId.systemDefault());

	@Inject
	@Translation
	Messages messages;

	@Inject
	CdoLogSink logSink;

	@Inject
	MTrimmedWindow window;

	@Inject
	UISynchronize synchronize;

	private TableViewer tableViewer;

	/** Shown levels; at start info, warning, error and fatal. */
	private BitSet messageBits = new BitSet(6);

	/**
	 * The message itself is ignored, because every report rereads the whole list; asyncExec moves
	 * that work to the UI thread.
	 */
	private final Consumer<CdoLogMessage> listener = message -> synchronize.asyncExec(this::refresh);

	@PostConstruct
	public void createControls(Composite parent, IEventBroker eventBroker) {
		// Sets bits 2 to 5, because the end index is exclusive, so severities with ordinal 0 or 1
		// start hidden.
		messageBits.set(2, 6);

		tableViewer = new TableViewer(parent, SWT.MULTI | SWT.FULL_SELECTION | SWT.H_SCROLL | SWT.V_SCROLL);
		tableViewer.getTable().setHeaderVisible(true);
		tableViewer.getTable().setLinesVisible(true);
		tableViewer.setContentProvider(ArrayContentProvider.getInstance());
		createColumn(messages.messagePartTableViewerTimeColumLabel, 100, m -> TIME_FORMATTER.format(m.getTimestamp()));
		createColumn(messages.messagePartTableViewerSeverityColumLabel, 80, m -> m.getSeverity().name());
		createColumn(messages.messagePartTableViewerOriginColumLabel, 120, CdoLogMessage::getOrigin);
		createColumn(messages.messagePartTableViewerReasonColumLabel, 120, CdoLogMessage::getReason);
		createColumn(messages.messagePartTableViewerMessageColumLabel, 600, CdoLogMessage::getMessage);
		tableViewer.addFilter(new ViewerFilter() {
			@Override
			public boolean select(Viewer viewer, Object parentElement, Object element) {
				return messageBits.get(((CdoLogMessage) element).getSeverity().ordinal());
			}
		});

		logSink.addListener(listener);
		refresh();

		// the level buttons show the start state
		eventBroker.post("L2_MESSAGEHANDLER_SHOW_MESSAGES_EVENT", messageBits);
	}

	private void createColumn(String label, int width, Function<CdoLogMessage, String> text) {
		TableViewerColumn column = new TableViewerColumn(tableViewer, SWT.LEFT);
		column.getColumn().setText(label);
		column.getColumn().setWidth(width);
		column.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				// A null value shows as an empty cell.
				String value = text.apply((CdoLogMessage) element);
				return value == null ? "" : value;
			}
		});
	}

	private void refresh() {
		// Guards against a refresh queued by the listener that runs before the table exists or
		// after it is gone.
		if (tableViewer == null || tableViewer.getControl().isDisposed())
			return;
		tableViewer.setInput(logSink.getLogMessages());
		// The item count is taken after filtering, so with 10 messages of which 4 pass, the fourth
		// shown row is revealed; nothing scrolls when none pass.
		int count = tableViewer.getTable().getItemCount();
		if (count > 0)
			tableViewer.getTable().showItem(tableViewer.getTable().getItem(count - 1));
	}

	/** Shows the levels whose bit is set. */
	public void setMessageBits(BitSet messageBits) {
		// Keeps the caller's BitSet itself rather than a copy, so later changes to it also apply
		// at the next refresh.
		this.messageBits = messageBits;
		refresh();
	}

	/** Writes all messages of the window, one a line (a cause follows with its stack trace). */
	public void writeLog(Writer writer) throws IOException {
		for (CdoLogMessage message : logSink.getLogMessages()) {
			// Writes one tab-separated line per message, filtered or not; a null origin or message
			// is written as "null", and a null reason as empty.
			writer.write(String.join("\t", TIME_FORMATTER.format(message.getTimestamp()), message.getSeverity().name(),
					String.valueOf(message.getOrigin()), message.getReason() == null ? "" : message.getReason(),
					String.valueOf(message.getMessage())));
			writer.write(System.lineSeparator());
			if (message.getCause() != null) {
				StringWriter trace = new StringWriter();
				message.getCause().printStackTrace(new PrintWriter(trace));
				writer.write(trace.toString());
			}
		}
		// Flushes but leaves the writer open for its owner.
		writer.flush();
	}

	@Inject
	@Optional
	void clearMessages(@UIEventTopic("L2_MESSAGEPART_CLEAR_MESSAGES_EVENT") MTrimmedWindow clearedWindow) {
		// The event reaches the message parts of every window; the identity check clears only the
		// part belonging to the window that was sent.
		if (clearedWindow == window) {
			logSink.clear();
			refresh();
		}
	}

	@Focus
	public void setFocus() {
		tableViewer.getControl().setFocus();
	}

	@PreDestroy
	void dispose() {
		// Without this, the sink would keep queueing refreshes for a part that is gone.
		logSink.removeListener(listener);
	}
}
