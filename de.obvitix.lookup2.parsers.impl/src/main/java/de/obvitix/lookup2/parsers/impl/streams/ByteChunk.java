/*
 * Compact chunk for a window of a stream whose start fits in an int and whose extent fits in a
 * byte, as chosen by Chunk.create. Reads and searches add startByte to chunk-relative offsets and
 * delegate to the stream. subChunk builds its result through Chunk.create, so it may return
 * another chunk class. find and test catch stream failures, log them and report no match instead
 * of throwing.
 */
package de.obvitix.lookup2.parsers.impl.streams;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.api.streams.L2Chunk;
import de.obvitix.lookup2.parsers.api.streams.L2DataStream;
import de.obvitix.lookup2.plugins.api.L2Exception;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;

public class ByteChunk implements L2Chunk {
	
	protected static final CdoLogger LOGGER = new CdoLogger( "Structure" );
	
	/**
	 * Represents the backing {@link L2DataStream} of this chunk.
	 */
	protected final L2DataStream stream;

	/**
	 * <p>
	 * Represents the beginning of this chunk within the backing {@link L2DataStream}
	 * {@link #stream}
	 * </p>
	 * <p>
	 * <b>NOTE:</b> <tt>startByte</tt> may <b>never</b> become larger than
	 * <tt>Integer.MAX_VALUE</tt>
	 * </p>
	 */
	protected final int startByte;

	/**
	 *  Represents the extent of this chunk within the backing {@link L2DataStream}
	 *	{@link #stream}
	 */
	protected final byte extent;
	

	public ByteChunk( L2DataStream stream, long startByte, long extent ) {
		// startByte must lie in [0, Integer.MAX_VALUE], and the cast to byte keeps any extent from
		// 0 to 127 unchanged.
		if ( startByte < 0 || startByte > Integer.MAX_VALUE || extent > Byte.MAX_VALUE ) {
			throw new IllegalArgumentException( String.format( "Either the 'startByte' (%d) is not in the range [0,%s] or the 'extent' (%d) is > %d", startByte, Integer.MAX_VALUE, extent, Byte.MAX_VALUE ) );
		}
		this.stream = stream;
		this.startByte = ( int ) startByte;
		this.extent = ( byte ) extent;
	}


	@Override
	public L2Chunk subChunk( long from ) {
		// Takes the rest of the chunk from from. Example: extent 100 and from 30 give length 70,
		// starting at stream offset startByte + 30.
		return subChunk( from, this.extent -from );
	}

	@Override
	public L2Chunk subChunk( long from, long length ) {
		// from is relative to this chunk, but the new chunk receives an absolute stream start.
		// length is not limited to this chunk's extent.
		return Chunk.create( this.stream, this.startByte +from, length );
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
		return this.stream.getBytes( this.startByte, this.extent );
	}

	@Override
	public byte[] getBytes( long from, int length ) throws L2Exception {
		return this.stream.getBytes( this.startByte +from, length );
	}

	@Override
	public ByteBuffer getBuffer() throws L2Exception {
		return this.stream.getBuffer( this.startByte, this.extent );
	}

	@Override
	public ByteBuffer getBuffer( long from, int length ) throws L2Exception {
		return this.stream.getBuffer( this.startByte +from, length );
	}


	@Override
	public long remaining( long position ) {
		// Counts from the chunk start, not the stream start; a position past the extent gives 0.
		long remaining = this.extent -position; 
		return remaining < 0 ? 0 : remaining; 
	}


	@Override
	public long find( long from, byte[] searchPattern ) {
		return find( from, searchPattern, this.extent );
	}


	/**
	 * Runs the same sliding search as the stream, but on chunk-relative offsets, and each window
	 * must end by the smaller of to and extent. Returns a chunk-relative offset, or -1 when there
	 * is no match or a read fails.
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
	 * Checks for the pattern at exactly one offset, and returns false without reading when the
	 * pattern would run past the extent.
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
		// Renders as start>extent, for example 40>12.
		return this.startByte +">" +this.extent;
	}
}
