/*
 * A view of one byte range of an L2DataStream, with the start and length both held as int, so
 * large ranges can be addressed. Each read, buffer and search call adds startByte to a
 * chunk-relative offset and passes it to the stream. Sub-chunks are built through Chunk.create on
 * the same stream, with an absolute start. NUMBER_INT_CHUNKS counts how many instances have been
 * built.
 */
package de.obvitix.lookup2.parsers.impl.streams;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.api.streams.L2Chunk;
import de.obvitix.lookup2.parsers.api.streams.L2DataStream;
import de.obvitix.lookup2.plugins.api.L2Exception;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;

public class IntChunk implements L2Chunk{
	protected static final CdoLogger LOGGER = new CdoLogger( "Structure" );
	
	/**
	 * Counts IntChunk constructions for the whole class; nothing here resets it.
	 */
	public static long NUMBER_INT_CHUNKS = 0;
	
	
	// =========================================================================
	// private/protected fields
	// =========================================================================
	protected final L2DataStream stream;
	protected final int startByte;
	protected final int extent;
	
	// =========================================================================
	// constructors
	// =========================================================================
	public IntChunk( final L2DataStream stream, final long startByte, final long extent ){
		// Only values that pass this check reach the casts below, so startByte is stored as an int
		// without change.
		if( startByte < 0 || startByte > Integer.MAX_VALUE || extent > Integer.MAX_VALUE ){
			throw new IllegalArgumentException( String.format( "Either the 'startByte' (%d) is not in the range [0,%s] or the 'extent' (%d) is > %d",
					startByte, Integer.MAX_VALUE, extent, Integer.MAX_VALUE ) );
		}
		
		this.stream = stream;
		this.startByte = (int) startByte;
		this.extent = (int) extent;
		
		NUMBER_INT_CHUNKS++;
	}
	
	
	// =========================================================================
	// Interface methods
	// =========================================================================
	@Override
	public L2Chunk subChunk( final long from ){
		// Runs the sub-chunk to the end of this chunk: with extent 100 and from 30 the length is
		// 70.
		return subChunk( from, this.extent - from );
	}
	@Override
	public L2Chunk subChunk( final long from, final long length ){
		// Here from is relative to this chunk: with startByte 1000 and from 30 the new chunk
		// starts at absolute byte 1030.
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
		// Reads the whole range, using absolute offsets on the shared stream.
		return this.stream.getBytes( this.startByte, this.extent );
	}
	@Override
	public byte[] getBytes( final long from, final int length ) throws L2Exception {
		// The offset from is relative to this chunk and is shifted by startByte before the stream
		// read.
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
		// Gives the bytes left from a chunk-relative position, never below zero: extent 100 and
		// position 120 give 0.
		final long remaining = this.extent - position;
		if( remaining < 0 ){ return 0; }
		return remaining;
	}
	@Override
	public long find( final long from, final byte[] search ){
		// Searches up to the end of this chunk.
		return find( from, search, this.extent );
	}
	
	
	/**
	 * Returns the chunk-relative position of the first match at or after from whose last byte lies
	 * before to. It returns -1 for a null or empty pattern, a bad start, no match, or a failed
	 * read.
	 */
	public long find( final long from, final byte[] search, final long to ){
		if( search == null || search.length <= 0 ){ return -1; }
		// A pattern that cannot fit at the start is rejected at once: from 95, length 8 and to 100
		// give 103 > 100, so the result is -1.
		if( from < 0 || from + search.length > to ){ return -1; }
		
		// regular scanning from left to right
		boolean found = false;
		long pos = from;
		try{
			while( found == false ){
				// Each candidate position costs one stream read of search.length bytes.
				if( Arrays.equals( this.getBytes( pos, search.length ), search ) ){
					found = true;
				}else{
					// After each miss the window moves one byte. It stops once it would end past
					// the smaller of to and extent: with to 100 and a 4-byte pattern, the last
					// position tested is 96.
					pos++;
					// if the small 'search'-part does not fit into the remaining sub-stream above, abort
					if( pos + search.length > Math.min( to, this.extent ) ){ break; }
				}
			}
		}catch( final L2Exception exc ){
			// A read failure is logged at fatal level and reported the same way as no match.
			LOGGER.fatal( exc.getLocalizedMessage(), exc );
			return -1;
		}
		return ( found ? pos : -1L );
	}

	/**
	 * Checks for the pattern exactly at from; it never scans, and the pattern must lie inside the
	 * chunk.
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
		// Prints the start and extent, for example "1000>70".
		return this.startByte + ">" + this.extent;
	}
}
