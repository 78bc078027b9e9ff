/*
 * Reads a chunk's bytes as an InputStream, with one position counter checked against
 * chunk.getExtent() by every read, skip and available call. Reads fetch bytes through
 * chunk.getBytes and wrap its L2Exception in an IOException; mark and reset save and restore the
 * position.
 */
package de.obvitix.lookup2.parsers.impl.streams;

import de.obvitix.lookup2.parsers.api.streams.L2Chunk;
import de.obvitix.lookup2.plugins.api.L2Exception;

import java.io.IOException;
import java.io.InputStream;

/**
 * Input stream over the bytes of a chunk, read in order from the chunk's first byte to its end.
 */
public class ChunkBackedInputStream extends InputStream {

	private final L2Chunk chunk;

	/**
	 * Next position to read, relative to the chunk start.
	 */
	private long position;

	/**
	 * Position saved by mark; it starts at 0, so reset before any mark goes back to the chunk
	 * start.
	 */
	private long mark;

	public ChunkBackedInputStream(L2Chunk chunk) {
		this.chunk = chunk;
	}

	@Override
	public int read() throws IOException {
		if (position >= chunk.getExtent()) {
			return -1;
		}
		// Masking gives 0..255, so a byte 0xFF returns 255 rather than the end-of-stream value -1.
		return readBytes(1)[0] & 0xFF;
	}

	@Override
	public int read(byte[] b, int off, int len) throws IOException {
		if (len == 0) {
			return 0;
		}
		// Clamps the request to the bytes left: extent 10, position 8 and len 5 give 2.
		int amount = (int) Math.min(len, chunk.getExtent() - position);
		if (amount <= 0) {
			return -1;
		}
		System.arraycopy(readBytes(amount), 0, b, off, amount);
		return amount;
	}

	@Override
	public long skip(long n) {
		// A negative n skips 0, and n = 100 with 3 bytes left skips 3.
		long skipped = Math.max(0, Math.min(n, chunk.getExtent() - position));
		position += skipped;
		return skipped;
	}

	@Override
	public int available() {
		return (int) Math.min(Integer.MAX_VALUE, chunk.getExtent() - position);
	}

	@Override
	public boolean markSupported() {
		return true;
	}

	@Override
	public synchronized void mark(int readlimit) {
		mark = position;
	}

	@Override
	public synchronized void reset() {
		position = mark;
	}

	private byte[] readBytes(int amount) throws IOException {
		try {
			byte[] bytes = chunk.getBytes(position, amount);
			// Advanced only after getBytes returns, so a failed read leaves the position
			// unchanged.
			position += amount;
			return bytes;
		} catch (L2Exception e) {
			throw new IOException(e.getLocalizedMessage(), e);
		}
	}
}
