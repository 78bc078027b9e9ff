/*
 * Keeps one shared registry of open data streams, each stored under a string id together with the
 * window that displays it. Opening by path uses the absolute path string as the id and wraps the
 * file in a RandomAccessDataStream. Opening the same path again returns the stream already
 * registered. Callers can look up a stream, its id or its window, and close it by id, path or
 * window. Lookups by window scan every entry and compare windows by reference, returning the first
 * match.
 */
package de.obvitix.lookup2.parsers.impl;

import de.obvitix.lookup2.parsers.api.streams.L2DataStream;
import de.obvitix.lookup2.parsers.impl.streams.RandomAccessDataStream;
import de.obvitix.lookup2.plugins.api.L2Exception;

import jakarta.inject.Singleton;

import java.nio.file.Path;
import java.util.AbstractMap.SimpleEntry;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.eclipse.e4.core.di.annotations.Creatable;
import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

@Creatable
@Singleton
public final class StreamsHandler {

	/**
	 * Maps each stream id to a pair of its stream (key) and owning window (value).
	 */
	private Map<String, Entry<L2DataStream, MTrimmedWindow>> openStreams;

	public StreamsHandler() {
		openStreams = new HashMap<>(3);
	}

	public L2DataStream openStream(Path filePath, MTrimmedWindow window) throws L2Exception {

		Entry<L2DataStream, MTrimmedWindow> fileStream = openStreams.get(filePath.toAbsolutePath().toString());

		// Registered paths return their existing stream without creating a new one. The delegate
		// returns null if the new stream fails to open.
		return fileStream == null ? openStream(filePath.toAbsolutePath().toString(), new RandomAccessDataStream(filePath), window) : fileStream.getKey();
	}

	public L2DataStream openStream(String streamId, L2DataStream dataStream, MTrimmedWindow window) throws L2Exception {

		Entry<L2DataStream, MTrimmedWindow> stream = openStreams.get(streamId);

		// Because of short-circuit evaluation, open() is not called when the id is already taken.
		// Either case returns null, and the earlier registration is kept.
		if (stream == null && dataStream.open()) {

			openStreams.put(streamId, new SimpleEntry<>(dataStream, window));

			return dataStream;
		}

		return null;
	}

	public String closeStream(MTrimmedWindow window) throws L2Exception {

		if (window == null)
			return null;

		// Removing through the iterator lets the entry be dropped mid-iteration without a
		// ConcurrentModificationException.
		for (Iterator<Entry<String, Entry<L2DataStream, MTrimmedWindow>>> streamsIt = openStreams.entrySet().iterator(); streamsIt.hasNext();) {

			Entry<String, Entry<L2DataStream, MTrimmedWindow>> osEntry = streamsIt.next();

			if (osEntry.getValue().getValue() == window) {

				// The stream is closed before the entry is removed, so if close() throws, the
				// entry stays registered.
				osEntry.getValue().getKey().close();

				String streamsId = osEntry.getKey();
				streamsIt.remove();

				return streamsId;
			}
		}

		return null;
	}

	public MTrimmedWindow closeStream(Path filePath) throws L2Exception {
		// The path is converted to its absolute string so it matches the id that openStream(Path)
		// registered.
		return filePath == null ? null : closeStream(filePath.toAbsolutePath().toString());
	}

	public MTrimmedWindow closeStream(String streamId) throws L2Exception {

		if (streamId == null)
			return null;

		Entry<L2DataStream, MTrimmedWindow> stream = openStreams.get(streamId);

		// The stream is closed first, so an L2Exception from close() leaves the entry in the map.
		stream.getKey().close();

		MTrimmedWindow window = stream.getValue();

		openStreams.remove(streamId);

		return window;
	}

	public Set<String> getOpenStreams() {
		// This is the map's live key view: it reflects later opens and closes, and removing an id
		// through it drops the entry without closing the stream.
		return openStreams.keySet();
	}

	public MTrimmedWindow getWindow(String streamId) {

		if (streamId == null)
			return null;

		return openStreams.get(streamId).getValue();
	}

	public L2DataStream getStream(String streamId) {

		if (streamId == null)
			return null;

		return openStreams.get(streamId).getKey();
	}

	public L2DataStream getStream(MTrimmedWindow window) {

		if (window == null)
			return null;

		for (Iterator<Entry<String, Entry<L2DataStream, MTrimmedWindow>>> streamsIt = openStreams.entrySet().iterator(); streamsIt.hasNext();) {

			Entry<String, Entry<L2DataStream, MTrimmedWindow>> osEntry = streamsIt.next();

			if (osEntry.getValue().getValue() == window)
				return osEntry.getValue().getKey();
		}

		return null;
	}

	public String getStreamId(MTrimmedWindow window) {
		if (window == null)
			return null;

		for (Iterator<Entry<String, Entry<L2DataStream, MTrimmedWindow>>> streamsIt = openStreams.entrySet().iterator(); streamsIt.hasNext();) {

			Entry<String, Entry<L2DataStream, MTrimmedWindow>> osEntry = streamsIt.next();

			if (osEntry.getValue().getValue() == window)
				return osEntry.getKey();
		}

		return null;
	}

}
