package de.obvitix.lookup2.parsers.impl.streams;

import de.obvitix.lookup2.parsers.api.streams.L2FileDataStream;
import de.obvitix.lookup2.parsers.impl.Messages;
import de.obvitix.lookup2.plugins.api.L2Exception;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

/**
 *	This class serves to cope with large objects without breaking up windows. Making use of memory
 *	mapped files and using a buffered approach means, that there is (almost) no limit in dealing
 *	with data objects of any size. Additionally the limit of 2^31 - 1 bytes per buffer is circumnavigated
 *	by dividing up the file buffer into sub buffers of size 2^31 - 1 bytes.
 */
@Deprecated
public final class FileChannelDataStream extends BufferedDataStream implements L2FileDataStream {

	private Path path;
	private FileChannel channel;

	@Deprecated
	FileChannelDataStream( String filePath ) throws L2Exception {
		this( Paths.get( filePath ) );
	}

	@Deprecated
	public FileChannelDataStream( Path filePath ) throws L2Exception {
		this.path = filePath;
	}


	@Deprecated
	@Override
	public String getName() {
		return this.path != null ? this.path.getFileName().toString() : null;
	}

	@Deprecated
	public Path getPath() {
		return this.path;
	}

	@Deprecated
	public FileChannel getChannel() {
		return this.channel;
	}

	/* (non-Javadoc)
	 * @see de.obvitix.lookup2.parsers.api.streams.L2DataStream#open()
	 */
	@Deprecated
	@Override
	public boolean open() throws L2Exception {
		// Does nothing and returns false if the channel is already open.
		if ( this.channel == null || !this.channel.isOpen() ) {
			try {
				setBuffers( null );
				this.channel = FileChannel.open( this.path, StandardOpenOption.READ );
				// A single mapping cannot exceed Integer.MAX_VALUE bytes, so the file is mapped in
				// pieces of that size; e.g. a 5 GB file needs three.
				int bufCount = ( int ) ( this.channel.size() / 2147483647l ) +1;
				for ( long i = 0; i < bufCount; i++ ) {
					try {
					addBuffer( i *2147483647l, this.channel.map(
								FileChannel.MapMode.READ_ONLY, i *2147483647l, ( i +1 < bufCount ? 2147483647l
										: this.channel.size() -i *2147483647l ) ) );
					} catch ( IOException e ) {
						// A failed mapping is retried once after requesting garbage collection,
						// which may release earlier mappings.
						System.gc();
						addBuffer( i *2147483647l, this.channel.map(
								FileChannel.MapMode.READ_ONLY, i *2147483647l, ( i +1 < bufCount ? 2147483647l
										: this.channel.size() -i *2147483647l ) ) );
					}
				}
				return this.channel.isOpen();
			} catch ( IOException e ) {
				throw new L2Exception( e );
			}
		}
		return false;
	}

	/* (non-Javadoc)
	 * @see de.obvitix.lookup2.parsers.api.streams.L2DataStream#close()
	 */
	@Deprecated
	@Override
	public void close() throws L2Exception {
		if ( this.channel != null ) {
			setBuffers( null );
			try {
				this.channel.close();
				this.channel = null;
			} catch ( IOException e ) {
				// Ignore
			}
		}
		// Mapped buffers are released only when collected, so collection is requested after
		// closing.
		System.gc();
	}

	/* (non-Javadoc)
	 * @see de.obvitix.lookup2.parsers.api.streams.L2DataStream#getBytes(long, int)
	 */
	@Deprecated
	@Override
	synchronized
	public byte[] getBytes( long startByte, int length ) throws L2Exception {
		// A channel closed elsewhere is detected here and the stream is fully closed before
		// failing.
		if ( this.channel != null && !this.channel.isOpen() ) {
			close();
			throw new L2Exception( Messages.getString( "STREAM_NOT_AVAILABLE" ) );
		}
		return super.getBytes( startByte, length );
	}

	/* (non-Javadoc)
	 * @see de.obvitix.lookup2.parsers.api.streams.L2DataStream#getBuffer(long, int)
	 */
	@SuppressWarnings("resource")
	@Deprecated
	@Override
	synchronized
	public ByteBuffer getBuffer( long startByte, int length ) throws L2Exception {
		if ( this.channel != null && !this.channel.isOpen() ) {
			close();
			throw new L2Exception( Messages.getString( "STREAM_NOT_AVAILABLE" ) );
		}

		try {
			// Maps the requested range directly from the file instead of using the pre-mapped
			// buffers.
			return this.channel.map( FileChannel.MapMode.READ_ONLY, startByte, length );
		} catch ( IOException e ) {
			System.gc();
			try {
				return this.channel.map( FileChannel.MapMode.READ_ONLY, startByte, length );
			} catch ( IOException e1 ) {
				throw new L2Exception( e1 );
			}
		}
	}
	
	@Deprecated
	@Override
	public boolean isOpen() {
		if ( this.channel != null && this.channel.isOpen() ) {
			return true;
		}
		return false;
	}
}
