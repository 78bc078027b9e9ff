package de.obvitix.lookup2.parsers.impl.streams;

import de.obvitix.lookup2.parsers.api.streams.L2DataStream;
import de.obvitix.lookup2.plugins.api.L2Exception;

import jakarta.inject.Singleton;

import java.nio.file.Path;
import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.eclipse.e4.core.di.annotations.Creatable;
import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

/**
 * Handles the opening and closing of Streams<br>
 * each stream is associated with a MTrimmedWindow object
 */
@Creatable
@Singleton
public final class StreamsHandler {

	/**
	 * Keyed by stream ID (the absolute path string for files); each value pairs the open stream
	 * with its window.
	 */
	private Map<String, Map.Entry<L2DataStream, MTrimmedWindow>> openStreams = new HashMap<>(3);
	
	public StreamsHandler(){}
	
	public L2DataStream openStream(final Path filePath, final MTrimmedWindow window) throws L2Exception{
		// Lookup uses the absolute path so relative and absolute forms of one file share an entry.
		final Map.Entry<L2DataStream, MTrimmedWindow> fileStream = this.openStreams.get( filePath.toAbsolutePath().toString() );
		if( fileStream == null){
			// A new stream is created only when none is registered for this path.
			return this.openStream(filePath.toAbsolutePath().toString(), (L2DataStream) new RandomAccessDataStream(filePath), window);
		}else{
			return fileStream.getKey();
		}
	}

	/**
	 * Returns null both when the ID is already registered and when open() fails; a failed stream
	 * is not registered.
	 */
	public L2DataStream openStream(final String streamId, final L2DataStream dataStream, final MTrimmedWindow window) throws L2Exception{
		final Map.Entry<L2DataStream, MTrimmedWindow> stream = this.openStreams.get( streamId );
		
		if( stream == null ){
			if( dataStream.open() ){
				this.openStreams.put( streamId, new AbstractMap.SimpleEntry<L2DataStream, MTrimmedWindow>( dataStream, window ) );
				return dataStream;
			}
		}
		return null;
	}
	/**
	 * closes the stream for the given {@link MTrimmedWindow} 
	 * @param window the window for which the stream should be closed
	 * @return the stream ID that was associated with the closed stream
	 * @throws L2Exception
	 */
	public String closeStream(final MTrimmedWindow window) throws L2Exception {
		if( window == null ){ return null; }
		
		final Iterator<Map.Entry<String, Map.Entry<L2DataStream, MTrimmedWindow>>> streamsIt = this.openStreams.entrySet().iterator();
		Map.Entry<String, Map.Entry<L2DataStream, MTrimmedWindow>> osEntry;
		while( streamsIt.hasNext() ){
			osEntry = streamsIt.next();
			// Windows are matched by identity; only the first stream found for the window is
			// closed.
			if( osEntry.getValue().getValue() == window ){
				// The stream is closed before its entry is removed, so an exception from close()
				// leaves the entry registered.
				osEntry.getValue().getKey().close();
				final String streamsId = osEntry.getKey();
				streamsIt.remove();
				return streamsId;
			}
		}
		return null;
	}
	/**
	 * closes the stream with the given <tt>filePath</tt>
	 * @param filePath the stream ID
	 * @return the window which is associated with the stream or null if the stream does not exist
	 */
	public MTrimmedWindow closeStream(final Path filePath) throws L2Exception{
		if( filePath == null ){ return null; }
		return this.closeStream( filePath.toAbsolutePath().toString() );
	}
	/**
	 * closes the stream associated with the given <tt>streamId</tt>
	 * @param streamId the stream ID
	 * @return the window which is associated with the stream or null if the stream does not exist
	 */
	public MTrimmedWindow closeStream(final String streamId) throws L2Exception{
		if( streamId == null ){ return null; }
		
		final Map.Entry<L2DataStream, MTrimmedWindow> stream = this.openStreams.get( streamId );
		if( stream == null ){ return null; }
		
		// Same order: close first, then unregister.
		stream.getKey().close();
		MTrimmedWindow window = stream.getValue();
		this.openStreams.remove(streamId);
		return window;
	}
	
	public Set<String> getOpenStreams(){
		// This is the live key view; removing from it removes the streams without closing them.
		return this.openStreams.keySet();
	}
	public MTrimmedWindow getWindow( final String streamId ){
		if( streamId == null ){ return null; }
		
		// An unknown ID raises a NullPointerException here rather than returning null.
		return this.openStreams.get( streamId ).getValue();
	}
	public L2DataStream getStream( final String streamId ){
		if( streamId == null ){ return null; }
		
		// As in getWindow, an unknown ID raises a NullPointerException.
		return this.openStreams.get( streamId ).getKey();
	}
	public L2DataStream getStream( final MTrimmedWindow window ){
		if( window == null ){ return null; }
		
		final Iterator<Map.Entry<String, Map.Entry<L2DataStream, MTrimmedWindow>>> streamsIt = this.openStreams.entrySet().iterator();
		Map.Entry<String, Map.Entry<L2DataStream, MTrimmedWindow>> osEntry;
		while( streamsIt.hasNext() ){
			osEntry = streamsIt.next();
			// Identity match; returns the first stream found for this window.
			if( osEntry.getValue().getValue() == window ){
				return osEntry.getValue().getKey();
			}
		}
		return null;
	}
	public String getStreamId( final MTrimmedWindow window ){
		if( window == null ){ return null; }
		
		final Iterator<Map.Entry<String, Map.Entry<L2DataStream, MTrimmedWindow>>> streamsIt = this.openStreams.entrySet().iterator();
		Map.Entry<String, Map.Entry<L2DataStream, MTrimmedWindow>> osEntry;
		while( streamsIt.hasNext() ){
			osEntry = streamsIt.next();
			if( osEntry.getValue().getValue() == window ){
				return osEntry.getKey();
			}
		}
		return null;
	}
}
