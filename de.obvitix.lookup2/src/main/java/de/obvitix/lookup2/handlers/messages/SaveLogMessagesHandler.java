package de.obvitix.lookup2.handlers.messages;

import de.obvitix.common.bundles.messages.CdoLogSink;
import de.obvitix.lookup2.parts.MessagePart;

import java.io.BufferedWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.time.Instant;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.e4.core.di.annotations.CanExecute;
import org.eclipse.e4.core.di.annotations.Execute;
import org.eclipse.e4.core.services.events.IEventBroker;
import org.eclipse.e4.ui.model.application.ui.basic.MPart;
import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

/**
 * This handler writes the log messages of the {@link MessagePart} to a new file in the user's home directory and posts an
 * event to open that log file.
 */
public class SaveLogMessagesHandler {

	@Execute
	public void execute(MPart part, MTrimmedWindow window, IEventBroker eventBroker) {
		MessagePart messagePart = (MessagePart) part.getObject();
		// The timestamp in the name keeps files apart, but CREATE_NEW fails if a file with the
		// same name already exists.
		String logFilename = "Lookup2_" + MessagePart.FILE_FORMATTER.format(Instant.now()) + ".log";
		Path logPath = Paths.get(System.getProperty("user.home"), logFilename);

		//Write log
		try (BufferedWriter writer = Files.newBufferedWriter(logPath, StandardOpenOption.CREATE_NEW, StandardOpenOption.WRITE)) {
			// An IOException is swallowed, so the open-log event below is posted even when writing
			// failed or the file was never created.
			messagePart.writeLog(writer);
		} catch (IOException e) {
			//Will not handle
		}

		//Notify global application about the log file
		Map<Class<?>, Object> values = new HashMap<>(3);
		// Receivers look values up by class key, so each type can appear only once.
		values.put(MTrimmedWindow.class, window);
		values.put(Path.class, logPath);
		// post is asynchronous, so the event is delivered after this method returns.
		eventBroker.post("L2_GLOBAL_OPEN_LOG_FILE_EVENT", values);
	}

	@CanExecute
	public boolean canExecute(MPart part, CdoLogSink logSink) {
		// Saving is only offered when a log sink exists and holds at least one message.
		if ((logSink == null) || (logSink.getLogMessages().isEmpty())) {
			return false;
		}
		return true;
	}
}
