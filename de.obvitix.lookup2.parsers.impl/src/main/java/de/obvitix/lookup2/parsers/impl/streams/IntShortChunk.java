/*
 * Represents a window of at most 32767 bytes in an L2DataStream, holding the start as an int and
 * the length as a short, and counts each construction in public static counters. Offsets passed to
 * reads, searches and sub-chunks are relative to the window and shifted by startByte before they
 * reach the stream or Chunk.create. find scans forward comparing slices from getBytes, test checks
 * a single position, and asInputStream wraps the chunk for stream-style reading.
 */
package de.obvitix.lookup2.parsers.impl.streams;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.api.streams.L2Chunk;
import de.obvitix.lookup2.parsers.api.streams.L2DataStream;
import de.obvitix.lookup2.plugins.api.L2Exception;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;

public class IntShortChunk implements L2Chunk {

	protected static final CdoLogger LOGGER = new CdoLogger("Structure"); //$NON-NLS-1$
	
	/**
	 * Counts constructions since class load; the next two counters split this total by whether the
	 * start offset also fits in a short.
	 */
	public static long NUMBER_SHORT_CHUNKS = 0;
	public static long NUMBER_SHORT_CHUNKS___SMALL_START = 0;
	public static long NUMBER_SHORT_CHUNKS___BIG_START = 0;

	protected final L2DataStream stream;
	protected final int startByte;
	protected final short extent;

	public IntShortChunk(L2DataStream stream, long startByte, long extent) {
		// Checked before the casts below so narrowing keeps the values; an extent of 32768 or a
		// negative start is rejected.
		if (startByte<0||startByte>Integer.MAX_VALUE||extent>Short.MAX_VALUE)
			throw new IllegalArgumentException(String.format("Either the 'startByte' (%d) is not in the range [0,%s] or the 'extent' (%d) is > %d", startByte, Integer.MAX_VALUE, extent, Short.MAX_VALUE)); //$NON-NLS-1$
		this.stream = stream;
		this.startByte = (int)startByte;
		this.extent = (short)extent;
		
		NUMBER_SHORT_CHUNKS++;
		// Tests the long parameter; e.g. a start of 40000 counts as big and 32767 as small.
		if (startByte<=Short.MAX_VALUE) {
			NUMBER_SHORT_CHUNKS___SMALL_START++;
		} else {
			NUMBER_SHORT_CHUNKS___BIG_START++;			
		}
	}

	@Override
	public L2Chunk subChunk(long from) {
		// The length runs to the window end, e.g. extent 300 and from 100 give a 200-byte
		// sub-chunk.
		return subChunk(from, extent-from);
	}

	@Override
	public L2Chunk subChunk(long from, long length) {
		return Chunk.create(stream, startByte + from, length);
	}

	@Override
	public L2DataStream getStream() {
		return stream;
	}

	@Override
	public long getStartByte() {
		return startByte;
	}

	@Override
	public long getExtent() {
		return extent;
	}

	@Override
	public byte[] getBytes() throws L2Exception {
		return stream.getBytes(startByte, extent);
	}

	@Override
	public byte[] getBytes(long from, int length) throws L2Exception {
		return stream.getBytes(startByte + from, length);
	}

	@Override
	public ByteBuffer getBuffer() throws L2Exception {
		return stream.getBuffer(startByte, extent);
	}

	@Override
	public ByteBuffer getBuffer(long from, int length) throws L2Exception {
		return stream.getBuffer(startByte + from, length);
	}
	
	@Override
	public long remaining(long position) {
		long remaining = extent - position;
		return remaining >= 0 ? remaining : 0;
	}

	@Override
	public long find(long from, byte[] search) {
		return find(from, search, extent);
	}

	public long find(long from, byte[] search, long to) {
		// Returns the chunk-relative offset of the first match or -1, advancing one byte per miss
		// until the pattern would pass min(to, extent); e.g. extent 10 with a 3-byte pattern last
		// tries offset 7.
		if (search != null && search.length > 0 && from >= 0 && from+search.length <= to) {
			// TODO: Improve to not throw an exception
			boolean found = false;
			try {
				while (!found) {
					if (Arrays.equals(getBytes(from, search.length), search)) {
						found = true;
					} else {
						from++;
						if (from + search.length > Math.min(to, extent))
							break;
					}

				}
			} catch (L2Exception e) {
				LOGGER.fatal(e.getLocalizedMessage(), e);
				return -1;
			}
			return found ? from : -1;
		} else {
			return -1;
		}
	}
	
	public boolean test(long from, byte[] search) {
		// Matches only at the given offset; a pattern that would run past extent gives false
		// without reading the stream.
		if (search != null && search.length > 0 && from >= 0 && from+search.length <= extent) {
			// TODO: Improve to not throw an exception
			try {
				return Arrays.equals(getBytes(from, search.length), search);
			} catch (L2Exception e) {
				// Read failures are logged and treated as no match.
				LOGGER.fatal(e.getLocalizedMessage(), e);
				return false;
			}
		} else {
			return false;
		}
	}

	public InputStream asInputStream() throws L2Exception {
		return new ChunkBackedInputStream(this);
	}

	@Override
	public String toString() {
		return startByte+">"+extent; //$NON-NLS-1$
	}

	

}
