/*
 * Reads a file through a RandomAccessFile, serving byte requests from one large in-memory window.
 * open must run first: it opens the file in the chosen mode, allocates the window and records the
 * file length with setSize. getBytes returns copies from the window and refills it from disk when
 * a request falls outside it. The refill starts a little before the requested byte. writeBytes
 * writes at the file pointer the last refill left behind.
 */
package de.obvitix.lookup2.parsers.impl.streams;

import de.obvitix.lookup2.parsers.api.streams.L2DataStream;
import de.obvitix.lookup2.parsers.api.streams.L2FileDataStream;
import de.obvitix.lookup2.parsers.impl.Messages;
import de.obvitix.lookup2.plugins.api.L2Exception;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.file.Path;
import java.time.LocalTime;
import java.util.Arrays;

@SuppressWarnings( "nls" )
public class RandomAccessDataStream extends AbstractDataStream implements L2FileDataStream{
		
	/**
	 * Bytes kept before each requested start after a refill, so reads just behind it still hit the
	 * window.
	 */
	private static final int SPARE = 64 * 1024;
	/**
	 * The largest single request. The window is this size plus SPARE: a request that starts at
	 * most SPARE bytes after the refill start and is at most this long always fits.
	 */
	private static final int MAX_BUFSIZE = 64 * 1024 * 1024;
	
	private L2DataStream.L2FileDataStreamMode mode;
	private Path path;
	
	private byte[] buffer;
	/**
	 * The absolute file range now held in buffer, with endPos exclusive. The -1 start values force
	 * a refill on the first read.
	 */
	private long startPos = -1;
	private long endPos = -1;
	private RandomAccessFile raf;
	
	public RandomAccessDataStream(Path path) throws L2Exception {
		super();
		this.path = path;
	}


	@Override
	public String getName() {
		return path != null ? path.getFileName().toString() : null;
	}
	
	public Path getPath() {
		return this.path;
	}


	@Override
	public boolean open() throws L2Exception {
		return this.open( L2DataStream.L2FileDataStreamMode.READ );
	}
	public boolean open( final L2DataStream.L2FileDataStreamMode mode ) throws L2Exception {
		System.err.println("Start:\t" + LocalTime.now());
		// An open stream is left as it is, so a second call with a different mode does not change
		// the mode.
		if( this.isOpen() ){
			return true;
		}
		
		this.mode = mode;
		try {
			this.raf = new RandomAccessFile( this.path.toFile(), mode.getModeString() );
			this.buffer = new byte[ MAX_BUFSIZE + SPARE ];
			
			setSize( this.raf.length() );
		} catch (IOException e) {
			throw new L2Exception( e );
		}
		
		return this.isOpen();
	}


	@Override
	public boolean isOpen() {
		try {
			// Open means a file exists and its descriptor is still valid; after close the
			// descriptor is no longer valid.
			if ( raf != null && raf.getFD().valid() ){
				return true;
			}
		} catch (IOException e) {
			return false;
		}
		return false;
	}


	public boolean isInMode(L2DataStream.L2FileDataStreamMode mode) {
		if ( this.mode == mode ){
			return true;
		}else{
			return false;
		}
	}

	public long writeBytes(byte[] nextBytes) {
		try {
			raf.write(nextBytes);
			// Returns the file pointer after the write, or -1 when the write fails.
			return raf.getFilePointer();
		} catch (IOException e) {
			e.printStackTrace();
			return -1;
		}
	}
	
	@Override
	public synchronized byte[] getBytes( final long start, final int length ) throws L2Exception {
		if( !this.isOpen() ){
			throw new L2Exception( Messages.getString("STREAM_NOT_AVAILABLE") );
		}
		if( start < 0 ){
			throw  new L2Exception( Messages.getString("STREAM_ACCESS_OUTSIDE_BORDERS")  +String.format(" (start: %d)", start)  );
		}
		if( length < 1 ){
			throw new L2Exception( Messages.getString( "STREAM_ACCESS_NOT_VALID_LENGTH" ) + String.format( " (length: %d)", length ) );
		}
		if( length > MAX_BUFSIZE ){
			throw new L2Exception( Messages.getString( "STREAM_REQUEST_EXCEEDS_BUFFER" )
											.replace( "%1", Integer.toString( length ) )
											.replace( "%2", Integer.toString( MAX_BUFSIZE ) ) );
		}
		// Refills the window when any byte of the request lies outside startPos..endPos.
		if( start < startPos || start + length > endPos ){
			// requested region is not in the buffer -> refill it, keeping some spare bytes before 'start'
			final long blockstart = Math.max( start - SPARE, 0 );
			final int bytesRead;
			
			try {
				raf.seek( blockstart );
				// This may read fewer bytes than the buffer holds near the end of the file. At or
				// past the end it returns -1, which leaves endPos below any valid start.
				bytesRead = raf.read( buffer );
			}catch ( IOException e){
				throw new L2Exception( e );
			}
			this.startPos = blockstart;
			this.endPos = blockstart + bytesRead;
		}
		
		// Only reached when the file ends before the request does.
		if( ( start + length ) > this.endPos ){
			
			throw new L2Exception( Messages.getString("STREAM_ACCESS_OUTSIDE_BORDERS") );
		}
		
		// Offsets are relative to the window: with startPos 34464, start 100000 and length 16,
		// indices 65536 to 65552 are copied.
		return Arrays.copyOfRange( this.buffer, (int)( start - this.startPos ), (int)( start - this.startPos + length ) );
	}
	
	@Override
	public ByteBuffer getBuffer(final long start, final int length) throws L2Exception {
		return ByteBuffer.wrap( this.getBytes( start, length ) );
	}
	
	@Override
	public void close() throws L2Exception {
		System.err.println("End:\t" + LocalTime.now());
		// Closing an already closed stream does nothing.
		if( this.isOpen() ){
			/**close random access file*/
			try {
				raf.close();
			} catch (IOException e) {
				new L2Exception( e );
			}
		}
	}
}
