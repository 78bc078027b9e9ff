/*
 * Represents a window of a data stream by a start offset and an extent, both long. It offers
 * chunk-relative reads, searches and sub-chunks that delegate to the stream after adding
 * startByte. The static create methods choose the narrowest of ByteChunk, ShortChunk, IntChunk and
 * this class that can hold the given values. Sub-chunks are made through create too, so a chunk's
 * children may be of a different class. Stream failures during find and test are logged and
 * reported as no match.
 */
package de.obvitix.lookup2.parsers.impl.streams;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.api.streams.L2Chunk;
import de.obvitix.lookup2.parsers.api.streams.L2DataStream;
import de.obvitix.lookup2.plugins.api.L2Exception;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;

public class Chunk implements L2Chunk {
	
	protected static final CdoLogger LOGGER = new CdoLogger( "Structure" );

	protected static final String EXCEPTION_MESSAGE_STARTBYTE_EXTENT = "Either the 'startByte' (%d) is not in the range [0,%s] or the 'extent' (%d) is > %d";
	
	/**
	 * Represents the backing {@link L2DataStream} of this chunk.
	 */
	protected final L2DataStream stream;

	/**
	 * Represents the beginning of this chunk within the backing {@link L2DataStream}
	 * {@link #stream}
	 */
	protected final long startByte;

	/**
	 * Represents the extent of this chunk within the backing {@link L2DataStream}
	 * {@link #stream}
	 */
	protected final long extent;
	



	/**
	 * Covers the stream from its own start byte to its end; for a DataStreamBroker that start is
	 * the parent position.
	 */
	public static L2Chunk create( L2DataStream stream ) {
		return create( stream, stream.getStartByte() );
	}


	/**
	 * The extent runs to the stream size. Example: size 1,000 and start 200 give extent 800.
	 */
	public static L2Chunk create( L2DataStream stream, long startByte ) {
		return create( stream, startByte, stream.getSize() -startByte );
	}

	
	/**
	 * Creates an instance of an adaptive implementation of {@link L2Chunk}, choosing the
	 * smallest representation that fits the given start byte and extent.
	 */
	public static L2Chunk create( L2DataStream stream, long startByte, long extent ) {
		// The tests run from narrowest to widest, and a start above Integer.MAX_VALUE always
		// yields this class. Example: start 10 with extent 300 fails the byte test (300 > 127) and
		// gives ShortChunk, while extent 40,000 exceeds 32,767 and gives IntChunk.
		if ( startByte <= Integer.MAX_VALUE && extent <= Byte.MAX_VALUE ) {
			return new ByteChunk( stream, startByte, extent );
		} else if ( startByte <= Integer.MAX_VALUE && extent <= Short.MAX_VALUE ) {
			return new ShortChunk( stream, startByte, extent );
		} else if ( startByte <= Integer.MAX_VALUE && extent <= Integer.MAX_VALUE ) {
			return new IntChunk( stream, startByte, extent );
		} else {
			return new Chunk( stream, startByte, extent );
		}
	}
	
	
	/**
	 * Uses the same defaults as the matching create methods but always builds this class, whatever
	 * the sizes.
	 */
	public Chunk( L2DataStream stream ) {
		this( stream, stream.getStartByte() );
	}

	
	public Chunk( L2DataStream stream, long startByte ) {
		this( stream, startByte, stream.getSize() -startByte );
	}
	
	
	/**
	 * Stores the values without any range check.
	 */
	public Chunk( L2DataStream stream, long startByte, long extent ) {
		this.stream = stream;
		this.startByte = startByte;
		this.extent = extent;
	}


	@Override
	public L2Chunk subChunk( long from ) {
		// Runs from offset from to the end of this chunk. Example: extent 5,000 and from 1,000
		// give length 4,000.
		return subChunk( from, this.extent -from );
	}


	@Override
	public L2Chunk subChunk( long from, long length ) {
		// The start becomes absolute (startByte + from), and create picks the class that fits the
		// new values.
		return create( this.stream, this.startByte +from, length );
	}

	@Override
	public L2DataStream getStream() {
		return this.stream;
	}


	@Override
	public long getStartByte() {
		return this.startByte;
	}


	@Override
	public long getExtent() {
		return this.extent;
	}


	@Override
	public byte[] getBytes() throws L2Exception {
		return this.stream.getBytes( this.startByte, (int) this.extent );
	}


	@Override
	public byte[] getBytes( long from, int length ) throws L2Exception {
		return this.stream.getBytes( this.startByte +from, length );
	}


	@Override
	public ByteBuffer getBuffer() throws L2Exception {
		return this.stream.getBuffer( this.startByte, (int) this.extent );
	}


	@Override
	public ByteBuffer getBuffer( long from, int length ) throws L2Exception {
		return this.stream.getBuffer( this.startByte +from, length );
	}


	@Override
	public long remaining( long position ) {
		// Counted relative to the chunk. Example: extent 100 and position 120 give 0.
		long remaining = this.extent -position; 
		return remaining < 0 ? 0 : remaining; 
	}


	@Override
	public long find( long from, byte[] searchPattern ) {
		return find( from, searchPattern, this.extent );
	}

	
	/**
	 * Searches chunk-relative offsets, and each window must end by the smaller of to and extent.
	 * Example: extent 8, pattern length 3 and to 20 pass the first check (3 <= 20), then starts 0
	 * through 5 are tried. A read failure is logged and ends the search with -1.
	 */
	public long find( long from, byte[] searchPattern, long to ) {
		boolean found;
		if ( searchPattern != null && searchPattern.length > 0 &&
				from >= 0 && from +searchPattern.length <= to ) {
			try {
				found = false;
				while ( !found ) {
					byte[] content = getBytes( from, searchPattern.length );
					if ( Arrays.equals( content, searchPattern ) ) {
						found = true;
					} else {
						from++;
						if ( from+searchPattern.length > Math.min( to, this.extent ) ) {
							break;
						}
					}
				}
				return found ? from : -1;
			} catch ( L2Exception e ) {
				LOGGER.fatal( e.getLocalizedMessage(), e );
				return -1;
			}
		}
		return -1;
	}

	
	/**
	 * Compares only at offset from; a pattern not fully inside the extent gives false without any
	 * read.
	 */
	public boolean test( long from, byte[] searchPattern ) {
		if ( searchPattern != null && searchPattern.length > 0 &&
				from >= 0 && from +searchPattern.length <= this.extent ) {
			try {
				return Arrays.equals( getBytes( from, searchPattern.length ), searchPattern );
			} catch ( L2Exception e ) {
				LOGGER.fatal( e.getLocalizedMessage(), e );
				return false;
			}
		}
		return false;
	}


	public InputStream asInputStream() throws L2Exception {
		return new ChunkBackedInputStream( this );
	}
	
	
	@Override
	public String toString() {
		return this.startByte +">" +this.extent;
	}
}
