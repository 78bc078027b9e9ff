/*
 * Holds caller-supplied byte buffers and turns them into the BufferedDataStream map only when open
 * is called, placing them back to back from offset 0. close drops the map, after which isOpen
 * reports false, and a later open rebuilds the map from the same buffers.
 */
package de.obvitix.lookup2.parsers.impl.streams;

import de.obvitix.lookup2.plugins.api.L2Exception;

import java.nio.ByteBuffer;

public class ByteBufferDataStream extends BufferedDataStream {
	
	protected ByteBuffer[] buffersArray;	// the contents to read

	public ByteBufferDataStream( ByteBuffer byteBuffer ) {
		this.buffersArray = new ByteBuffer[] { byteBuffer };
	}
	
	public ByteBufferDataStream( ByteBuffer[] byteBuffersArray ) {
		this.buffersArray = byteBuffersArray;
	}
	
	
	@Override
	public String getName() {
		return this.buffersArray != null ? this.buffersArray.toString() : null;
	}
	
	/* (non-Javadoc)
	 * @see de.obvitix.lookup2.parsers.api.streams.L2DataStream#open()
	 */
	@Override
	public boolean open() throws L2Exception {
		// Opening an already open stream returns false and changes nothing. Example: limits 4 and
		// 6 go to offsets 0 and 4, giving size 10. With an empty array no map is created, so open
		// returns false and the stream stays closed.
		if ( getBuffers() == null ) {
			long startByte = 0;
			for ( ByteBuffer buf: this.buffersArray ) {
				addBuffer( startByte, buf );
				startByte += buf.limit();
			}
		} else {
			return false;
		}
		return this.buffersArray != null && this.buffersArray.length > 0 ? true : false;
	}


	/* (non-Javadoc)
	 * @see de.obvitix.lookup2.parsers.api.streams.L2DataStream#close()
	 */
	@Override
	public void close() throws L2Exception {
		setBuffers( null );
	}


	@Override
	public boolean isOpen() {
		if ( getBuffers() != null ) {
			return true;
		}
		return false;
	}
}
