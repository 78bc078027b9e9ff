/*
 * Exposes a file as a read-only data stream by memory-mapping it through a FileChannel. open maps
 * the whole file in consecutive chunks and registers each with the inherited buffer list, so
 * BufferedDataStream serves getBytes from those mappings, while getBuffer maps a fresh region on
 * every call. The channel field is the shared state: open must come before reads, and close drops
 * both the mappings and the channel.
 */
package de.obvitix.lookup2.parsers.impl.streams;

import de.obvitix.lookup2.parsers.impl.Messages;
import de.obvitix.lookup2.plugins.api.L2Exception;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

public final class FileDataStream extends BufferedDataStream {
	private Path path;
	private FileChannel channel;

	FileDataStream(final String path) throws L2Exception {
		this(Paths.get(path));
	}

	public FileDataStream(final Path path) throws L2Exception {
		this.path = path;
	}

	@Override
	public String getName() {
		return path != null ? path.getFileName().toString() : null;
	}

	public Path getPath() {
		return path;
	}

	public FileChannel getChannel() {
		return channel;
	}

	@Override
	public boolean open() throws L2Exception {
		// Calling open on a stream that is already open changes nothing and reports false.
		if (channel != null && channel.isOpen()) {
			return false;
		}

		try {
			// Discards mappings left from an earlier open before new ones are added.
			setBuffers(null);

			channel = FileChannel.open(path, StandardOpenOption.READ);

			// Each chunk holds at most 2147483647 bytes, the largest size one mapping accepts. For
			// a 5,000,000,000-byte file, 5,000,000,000 / 2147483647 = 2, plus 1 gives 3 chunks at
			// offsets 0, 2147483647 and 4294967294, the last one 705032706 bytes long. An empty
			// file still gets one zero-length mapping.
			int bufCount = (int) (channel.size() / 2147483647L) + 1;

			for (long i = 0; i < bufCount; i++) {
				try {
					addBuffer(i * 2147483647L,
							channel.map(FileChannel.MapMode.READ_ONLY, i * 2147483647L,
									i + 1 < bufCount ? 2147483647L
											: channel.size() - i * 2147483647L));
				} catch (final IOException e) {
					// Retry once after releasing unreferenced mappings
					System.gc();
					System.runFinalization();

					addBuffer(i * 2147483647L,
							channel.map(FileChannel.MapMode.READ_ONLY, i * 2147483647L,
									i + 1 < bufCount ? 2147483647L
											: channel.size() - i * 2147483647L));
				}
			}

			return channel.isOpen();
		} catch (final IOException e) {
			throw new L2Exception(e);
		}
	}

	@Override
	public void close() throws L2Exception {
		// Letting go of the buffers first allows the later garbage collection to reclaim the
		// mapped regions, which are unmapped only once their buffers are collected.
		setBuffers(null);

		try {
			if (channel != null) {
				channel.close();
			}
			channel = null;
		} catch (final IOException e) {
		}

		System.gc();
	}

	@Override
	public synchronized byte[] getBytes(final long pos, final int length) throws L2Exception {
		// If the channel was closed from outside, the stream is torn down and the read is
		// rejected. A null channel falls through to the inherited buffers.
		if (channel != null && !channel.isOpen()) {
			close();

			throw new L2Exception(Messages.getString("STREAM_NOT_AVAILABLE"));
		}

		return super.getBytes(pos, length);
	}

	@Override
	public synchronized ByteBuffer getBuffer(final long pos, final int length) throws L2Exception {
		if (!channel.isOpen()) {
			close();

			throw new L2Exception(Messages.getString("STREAM_NOT_AVAILABLE"));
		}

		try {
			// Maps the requested window directly instead of reusing the chunks from open, so the
			// result is a separate read-only view of length bytes starting at pos.
			return channel.map(FileChannel.MapMode.READ_ONLY, pos, length);
		} catch (final IOException e) {
			// Retry once after releasing unreferenced mappings
			System.gc();
			System.runFinalization();

			try {
				return channel.map(FileChannel.MapMode.READ_ONLY, pos, length);
			} catch (final IOException e1) {
				throw new L2Exception(e1);
			}
		}
	}

	@Override
	public boolean isOpen() {
		if (channel != null && channel.isOpen()) {
			return true;
		} else {
			return false;
		}
	}
}
