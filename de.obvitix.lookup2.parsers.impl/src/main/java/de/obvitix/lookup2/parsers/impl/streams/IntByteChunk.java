/*
 * Represents a window of at most 127 bytes in an L2DataStream, holding its start offset as an int
 * and its length as a byte. Every read, search and sub-chunk call takes offsets relative to the
 * window, adds startByte and hands the absolute position to the stream or to Chunk.create. find
 * and test compare the search bytes against slices fetched through getBytes, and asInputStream
 * wraps this chunk for stream-style reading.
 */
package de.obvitix.lookup2.parsers.impl.streams;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.api.streams.L2Chunk;
import de.obvitix.lookup2.parsers.api.streams.L2DataStream;
import de.obvitix.lookup2.plugins.api.L2Exception;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;

public class IntByteChunk implements L2Chunk {

	protected static final CdoLogger LOGGER = new CdoLogger("Structure"); //$NON-NLS-1$

	protected final L2DataStream stream;
	protected final int startByte;
	protected final byte extent;

	public IntByteChunk(L2DataStream stream, long startByte, long extent) {
		// The range check runs before the narrowing casts below so they keep the value; an extent
		// of 128 or a start above Integer.MAX_VALUE is rejected.
		if (startByte<0||startByte>Integer.MAX_VALUE||extent>Byte.MAX_VALUE)
			throw new IllegalArgumentException(String.format("Either the 'startByte' (%d) is not in the range [0,%s] or the 'extent' (%d) is > %d", startByte, Integer.MAX_VALUE, extent, Byte.MAX_VALUE)); //$NON-NLS-1$
		this.stream = stream;
		this.startByte = (int)startByte;
		this.extent = (byte)extent;
	}

	@Override
	public L2Chunk subChunk(long from) {
		// The length runs to the window end, e.g. extent 20 and from 5 give a 15-byte sub-chunk.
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
		// A position past the end yields 0, e.g. extent 20 and position 25.
		long remaining = extent - position;
		return remaining >= 0 ? remaining : 0;
	}

	@Override
	public long find(long from, byte[] search) {
		return find(from, search, extent);
	}

	/**
	 * Slides one byte at a time and returns the chunk-relative offset of the first match or -1;
	 * e.g. extent 10 and a 3-byte pattern try offsets from `from` up to 7.
	 */
	public long find(long from, byte[] search, long to) {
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
				// A stream read failure is logged and reported as not found.
				LOGGER.fatal(e.getLocalizedMessage(), e);
				return -1;
			}
			return found ? from : -1;
		} else {
			return -1;
		}
	}
	
	public boolean test(long from, byte[] search) {
		if (search != null && search.length > 0 && from >= 0 && from+search.length <= extent) {
			// TODO: Improve to not throw an exception
			try {
				return Arrays.equals(getBytes(from, search.length), search);
			} catch (L2Exception e) {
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
		// Prints as start>extent, e.g. 100>16.
		return startByte+">"+extent; //$NON-NLS-1$
	}
}
