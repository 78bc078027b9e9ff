/*
 * Serves reads from a sorted map of byte buffers keyed by their start offset, so content may be
 * split across several buffers such as successive memory-mapped regions. Subclasses fill the map
 * with setBuffers or addBuffer; both reject overlapping ranges and keep the inherited size equal
 * to the sum of the buffer limits. getBytes and getBuffer find the buffer holding the start offset
 * with floorEntry and, when a request runs past its end, continue recursively in the next buffer.
 * Both reads move the position of the shared buffers, so they are synchronized on the stream.
 */
package de.obvitix.lookup2.parsers.impl.streams;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.impl.Messages;
import de.obvitix.lookup2.plugins.api.L2Exception;

import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;
import java.util.Map;
import java.util.TreeMap;

public abstract class BufferedDataStream extends AbstractDataStream {
	
	private static final CdoLogger LOGGER = new CdoLogger( "Structure" );

	/**
	 * Null means closed or not yet filled; both read methods then throw STREAM_NOT_AVAILABLE.
	 */
	private TreeMap<Long, ByteBuffer> buffers;	// the contents to read, keyed by their start byte


	@Override
	public long getStartByte() {
		return 0;
	}
	
	protected TreeMap<Long, ByteBuffer> getBuffers() {
		return this.buffers;
	}

	/**
	 * Replaces the whole map and recomputes the size from zero, and null leaves an empty stream of
	 * size 0. Entries are visited in ascending key order, and each must start at or after the end
	 * of the one before it. Example: keys 0 with limit 10 and 8 fail, because 8 < 10.
	 */
	protected void setBuffers( TreeMap<Long, ByteBuffer> buffers ) throws L2Exception {
		this.buffers = buffers;
		setSize( 0 );
		if ( buffers != null ) {
			long startCheck = 0;
			for ( Map.Entry<Long, ByteBuffer> entry: buffers.entrySet() ) {
				if ( entry.getKey() < startCheck ) {
					throw new L2Exception( Messages.getString( "OVERLAPPING_BUFFERS_NOT_ALLOWED" ) );
				}
				setSize( getSize() +entry.getValue().limit() );
				startCheck = entry.getKey() + entry.getValue().limit();
			}
		}
	}

	
	/**
	 * Inserts one buffer after checking both neighbours, and creates the map on first use. A
	 * negative start or a null buffer is ignored without error. Example: with a buffer at 0 of
	 * limit 10, start 5 is rejected by the floor check and start 10 is accepted.
	 */
	protected void addBuffer( long startByte, ByteBuffer buffer ) throws L2Exception {
		if ( startByte > -1 && buffer != null ) {
			if ( this.buffers == null ) {
				this.buffers = new TreeMap<Long, ByteBuffer>();
				setSize( 0 );
			}
			// Rejects a start lying before the end of the preceding buffer, so buffers never
			// overlap earlier ones.
			Map.Entry<Long, ByteBuffer> entry = this.buffers.floorEntry( startByte );
			if ( entry != null && startByte < entry.getKey() + entry.getValue().limit() ) {
				throw new L2Exception( Messages.getString( "OVERLAPPING_BUFFERS_NOT_ALLOWED" ) );
			}
			entry = this.buffers.ceilingEntry( startByte );
			// Rejects a following non-empty buffer that starts before the end of the new one.
			if ( entry != null && entry.getValue().limit() > 0 && entry.getKey() < startByte +buffer.limit() ) {
				throw new L2Exception( Messages.getString( "OVERLAPPING_BUFFERS_NOT_ALLOWED" ) );
			}
			this.buffers.put( startByte, buffer );
			// The size grows by the limit alone, so it counts the bytes held rather than the
			// highest offset, and gaps between buffers add nothing.
			setSize( getSize() +buffer.limit() );
		}
	}


	/* (non-Javadoc)
	 * @see de.obvitix.lookup2.parsers.api.streams.L2DataStream#getBytes(long, int)
	 */
	@Override
	synchronized
	public byte[] getBytes( long start, int length ) throws L2Exception {
		// Copies bytes into a new array. A length below 1 returns an empty array, and a request
		// beyond remaining is cut to remaining with a warning. Example: size 100, start 90 and
		// length 20 yield 10 bytes.
		if ( this.buffers == null ) {
			throw new L2Exception( Messages.getString( "STREAM_NOT_AVAILABLE" ) );
		}
		if ( start < 0 ) {
			throw new L2Exception( Messages.getString( "STREAM_ACCESS_OUTSIDE_BORDERS" ) +String.format( " (start: %d)", start ) );
		}
		if ( length < 1 ) {
			return new byte[ 0 ];
		}

		// floorEntry picks the buffer starting at or before start; null means start lies before
		// the first buffer.
		Map.Entry<Long, ByteBuffer> entry = this.buffers.floorEntry( start );
		if ( entry != null ) {
			if ( length > remaining( start ) ) {
				length = ( int ) Math.min( remaining( start ), Integer.MAX_VALUE );
				LOGGER.warn( Messages.getString( "GETBYTES_RESULT_TRUNCATED" ) );
			}
			byte[] result = new byte[ length ];
			ByteBuffer buffer = entry.getValue();
			// A memory-mapped buffer that reports it is not loaded is loaded before it is read.
			if ( buffer instanceof MappedByteBuffer && !( (MappedByteBuffer) buffer ).isLoaded() ) {
				( (MappedByteBuffer) buffer ).load();
			}
			// Offset inside this buffer. An offset equal to the limit passes the check but leaves
			// nothing to read here, so the whole request moves on to the next buffer.
			int offset = ( int ) ( start -entry.getKey() );
			if ( offset < 0 || offset > buffer.limit() ) {
				throw new L2Exception( Messages.getString( "STREAM_ACCESS_OUTSIDE_BORDERS" ) );
			}
			buffer.position( offset );
			// When this buffer ends first, the rest comes from a recursive call at the next
			// buffer's start, which may recurse again. Example: with buffers at 0 (limit 10) and
			// 10, start 8 and length 5 take two bytes here and three from getBytes(10, 3).
			if ( length > buffer.remaining() ) {
				//split result bytes from 2 buffers
				int partLen = buffer.limit() -offset;
				buffer.get( result, 0, partLen );
				entry = this.buffers.higherEntry( start );
				if ( entry == null ) {
					throw new L2Exception( Messages.getString( "STREAM_NOT_AVAILABLE" ) );
				}
				System.arraycopy( getBytes( entry.getKey(), length -partLen ), 0, result, partLen, length -partLen );
			} else {
				buffer.get( result );
			}

			return result;
		} else {
			throw new L2Exception( Messages.getString( "STREAM_NOT_AVAILABLE" ) );
		}
	}


	/* (non-Javadoc)
	 * @see de.obvitix.lookup2.parsers.api.streams.L2DataStream#getBuffer(long, int)
	 */
	@Override
	synchronized
	public ByteBuffer getBuffer( long start, int length ) throws L2Exception {
		// Unlike getBytes, a length below 1 is an error here. A request inside one buffer returns
		// a slice that shares that buffer's content; a request crossing buffers is copied into a
		// newly allocated buffer.
		if ( this.buffers == null ) {
			throw new L2Exception( Messages.getString( "STREAM_NOT_AVAILABLE" ) );
		}
		if ( start < 0 ) {
			throw new L2Exception( Messages.getString( "STREAM_ACCESS_OUTSIDE_BORDERS" ) +String.format( " (start: %d)", start ) );
		}
		if ( length < 1 ) {
			throw new L2Exception( Messages.getString( "STREAM_ACCESS_NOT_VALID_LENGTH" ) +String.format( " (length: %d)", length ) );
		}

		Map.Entry<Long, ByteBuffer> entry = this.buffers.floorEntry( start );
		if ( entry != null ) {
			if ( length > remaining( start ) ) {
				length = ( int ) Math.min( remaining( start ), Integer.MAX_VALUE );
				LOGGER.warn( Messages.getString( "GETBYTES_RESULT_TRUNCATED" ) );
			}
			ByteBuffer result = null;
			ByteBuffer buffer = entry.getValue();
			int offset = ( int ) ( start -entry.getKey() );
			if ( offset < 0 || offset > buffer.limit() ) {
				throw new L2Exception( Messages.getString( "STREAM_ACCESS_OUTSIDE_BORDERS" ) );
			}
			buffer.position( offset );
			if ( length > buffer.remaining() ) {
				//split result bytes from 2 buffers
				int partLen = buffer.limit() -offset;
				result = ByteBuffer.allocate( length );
				// Copies from the current position to the limit, which is partLen bytes, and
				// leaves the result's position at partLen, so the next part lands right after it.
				result.put( buffer );
				entry = this.buffers.higherEntry( start );
				if ( entry == null ) {
					throw new L2Exception( Messages.getString( "STREAM_NOT_AVAILABLE" ) );
				}
				result.put( getBuffer( entry.getKey(), length -partLen ) );
			} else {
				result = buffer.slice();
				result.limit( length );
			}

			// rewind sets the position to 0 so the caller reads from the first byte; the limit
			// stays at length in both branches.
			return result.rewind();
		} else {
			throw new L2Exception( Messages.getString( "STREAM_NOT_AVAILABLE" ) );
		}
	}
}
