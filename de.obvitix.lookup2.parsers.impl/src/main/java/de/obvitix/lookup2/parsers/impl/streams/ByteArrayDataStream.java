/*
 * Lets byte arrays act as a buffered stream. Each array is wrapped in a ByteBuffer that shares its
 * content, and the buffers go to the superclass, which lays them end to end when the stream is
 * opened.
 */
package de.obvitix.lookup2.parsers.impl.streams;

import de.obvitix.lookup2.plugins.api.L2Exception;

import java.nio.ByteBuffer;
import java.util.Arrays;

public final class ByteArrayDataStream extends ByteBufferDataStream {
	
	public ByteArrayDataStream( byte[] byteArray ) {
		this( new byte[][] { byteArray } );
	}
	
	public ByteArrayDataStream( byte[]... byteArrayArray ) {
		super( createByteBuffers( byteArrayArray ) );
	}
	
	/**
	 * A null or empty argument gives an empty buffer array rather than null.
	 */
	private static ByteBuffer[] createByteBuffers( byte[][] byteArrayArray ) {
		if ( byteArrayArray != null && byteArrayArray.length > 0 ) {
			ByteBuffer[] buffersArray = new ByteBuffer[ byteArrayArray.length ];
			for ( int i = 0; i < byteArrayArray.length; i++ ) {
				buffersArray[ i ] = ByteBuffer.wrap( byteArrayArray[ i ] );
			}
			return buffersArray;
		} else {
			return new ByteBuffer[ 0 ];
		}
	}

	
	/**
	 * Registers the wrapped array at startByte, then appends it to the buffer array. The append
	 * runs only after addBuffer returns, so an overlapping array leaves the array list unchanged.
	 */
	public void addBuffer( long startByte, byte[] byteArray ) throws L2Exception {
		ByteBuffer newBuffer = ByteBuffer.wrap( byteArray );
		addBuffer( startByte, newBuffer );
		this.buffersArray = Arrays.copyOf( this.buffersArray, this.buffersArray.length +1 );
		this.buffersArray[ this.buffersArray.length -1 ] = newBuffer;
	}
}
