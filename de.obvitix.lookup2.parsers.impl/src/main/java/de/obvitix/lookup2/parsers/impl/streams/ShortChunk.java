/*
 * Works like the int-sized chunk view: a byte range of an L2DataStream whose start is an int but
 * whose extent is a short, so one chunk spans at most 32767 bytes. Reads and searches add
 * startByte to chunk-relative offsets before they reach the stream. Sub-chunks go through
 * Chunk.create with absolute starts. Three static counters record how many instances were built,
 * split by whether the start is within short range.
 */
package de.obvitix.lookup2.parsers.impl.streams;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.api.streams.L2Chunk;
import de.obvitix.lookup2.parsers.api.streams.L2DataStream;
import de.obvitix.lookup2.plugins.api.L2Exception;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;

public class ShortChunk implements L2Chunk{
	protected static final CdoLogger LOGGER = new CdoLogger( "Structure" );
	
	/**
	 * Total ShortChunk constructions; the two counters below split this total by start position.
	 */
	public static long NUMBER_SHORT_CHUNKS = 0;
	public static long NUMBER_SHORT_CHUNKS___SMALL_START = 0;
	public static long NUMBER_SHORT_CHUNKS___BIG_START = 0;
	
	
	// =========================================================================
	// private/protected fields
	// =========================================================================
	protected final L2DataStream stream;
	protected final int startByte;
	protected final short extent;
	
	// =========================================================================
	// constructors
	// =========================================================================
	public ShortChunk( final L2DataStream stream, final long startByte, final long extent ){
		// Limits the extent to Short.MAX_VALUE, so a range of 40000 bytes is rejected here and
		// must be held by another chunk type.
		if( startByte < 0 || startByte > Integer.MAX_VALUE || extent > Short.MAX_VALUE ){
			throw new IllegalArgumentException( String.format( "Either the 'startByte' (%d) is not in the range [0,%s] or the 'extent' (%d) is > %d",
					startByte, Integer.MAX_VALUE, extent, Short.MAX_VALUE ) );
		}
		
		this.stream = stream;
		this.startByte = (int) startByte;
		// This narrowing does not change the value, because larger extents have already been
		// rejected above.
		this.extent = (short) extent;
		
		NUMBER_SHORT_CHUNKS++;
		// A start of 32767 counts as small and 32768 as big; each construction raises exactly one
		// of the two counters.
		if( startByte <= Short.MAX_VALUE ){
			NUMBER_SHORT_CHUNKS___SMALL_START++;
		}else{
			NUMBER_SHORT_CHUNKS___BIG_START++;
		}
	}
	
	
	// =========================================================================
	// Interface methods
	// =========================================================================
	@Override
	public L2Chunk subChunk( final long from ){
		// The length is the extent minus from, so the sub-chunk ends where this one does: extent
		// 500 and from 100 give 400.
		return subChunk( from, this.extent - from );
	}
	@Override
	public L2Chunk subChunk( final long from, final long length ){
		// The start is made absolute, so startByte 2000 and from 100 ask Chunk.create for a range
		// at 2100.
		return Chunk.create( this.stream, this.startByte + from, length );
	}

	@Override
	public L2DataStream getStream(){
		return this.stream;
	}
	@Override
	public long getStartByte(){
		return this.startByte;
	}
	@Override
	public long getExtent(){
		return this.extent;
	}

	@Override
	public byte[] getBytes() throws L2Exception {
		// The whole range is read through the shared stream at its absolute start.
		return this.stream.getBytes( this.startByte, this.extent );
	}
	@Override
	public byte[] getBytes( final long from, final int length ) throws L2Exception {
		// Shifts the chunk-relative from by startByte before the stream read.
		return this.stream.getBytes( this.startByte + from, length );
	}
	@Override
	public ByteBuffer getBuffer() throws L2Exception {
		return this.stream.getBuffer( this.startByte, this.extent );
	}
	@Override
	public ByteBuffer getBuffer( final long from, final int length ) throws L2Exception {
		return this.stream.getBuffer( this.startByte + from, length );
	}
	
	@Override
	public long remaining( final long position ){
		// Counts bytes left after a chunk-relative position and clamps at zero: extent 500 and
		// position 450 give 50, and position 600 gives 0.
		final long remaining = this.extent - position;
		if( remaining < 0 ){ return 0; }
		return remaining;
	}
	@Override
	public long find( final long from, final byte[] search ){
		// The search limit is the end of this chunk.
		return find( from, search, this.extent );
	}
	
	
	/**
	 * Finds the first chunk-relative position at or after from where the pattern matches and ends
	 * no later than to. It gives -1 when the pattern is null or empty, out of range or missing, or
	 * when a read fails.
	 */
	public long find( final long from, final byte[] search, final long to ){
		if( search == null || search.length <= 0 ){ return -1; }
		// A pattern that cannot fit at the start is rejected before any read.
		if( from < 0 || from + search.length > to ){ return -1; }
		
		// regular scanning from left to right
		boolean found = false;
		long pos = from;
		try{
			while( found == false ){
				// Each step reads search.length bytes from the stream and compares them to the
				// pattern.
				if( Arrays.equals( this.getBytes( pos, search.length ), search ) ){
					found = true;
				}else{
					// After a miss the window moves one byte and stops once it would pass the
					// smaller of to and extent. With extent 500 and a 3-byte pattern, 497 is the
					// last position tested.
					pos++;
					// if the small 'search'-part does not fit into the remaining sub-stream above, abort
					if( pos + search.length > Math.min( to, this.extent ) ){ break; }
				}
			}
		}catch( final L2Exception exc ){
			// A stream error is logged at fatal level and gives -1, the same as no match.
			LOGGER.fatal( exc.getLocalizedMessage(), exc );
			return -1;
		}
		return ( found ? pos : -1L );
	}

	/**
	 * Compares the pattern only at from. False covers a bad input, a pattern past the extent, a
	 * mismatch or a read error.
	 */
	public boolean test(final long from, final byte[] search) {
		if( search == null || search.length <= 0 ){ return false; }		
		if( from < 0 || from + search.length > this.extent ){ return false; }		
		try{
		return Arrays.equals(getBytes(from, search.length), search);
		} catch( final L2Exception exc ){
			LOGGER.fatal( exc.getLocalizedMessage(), exc );
			return false;
		}
	}
	
	public InputStream asInputStream() throws L2Exception {
		return new ChunkBackedInputStream(this);
	}
	
	
	// =========================================================================
	// Overridden methods
	// =========================================================================	
	@Override
	public String toString(){
		// Same text form as the other chunks, for example "2000>400".
		return this.startByte + ">" + this.extent;
	}
}
