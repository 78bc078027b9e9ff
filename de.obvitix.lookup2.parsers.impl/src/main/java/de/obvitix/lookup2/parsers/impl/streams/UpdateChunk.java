/*
 * A chunk whose bytes come from a ByteArrayDataStream of modified data, holding a link to the
 * chunk it stands in for. Update chunks can wrap other update chunks, and getFirstOriginalChunk
 * walks that chain down to the first chunk that is not an update.
 */
package de.obvitix.lookup2.parsers.impl.streams;

import de.obvitix.lookup2.parsers.api.streams.L2Chunk;
import de.obvitix.lookup2.parsers.api.streams.L2UpdateChunk;
import de.obvitix.lookup2.plugins.api.L2Exception;

import java.nio.ByteBuffer;

/**
 * Is backed be a stream for it's modified data and a {@link L2Chunk} for it's unmodified data.
 *
 */
public class UpdateChunk extends Chunk implements L2UpdateChunk{
	/**
	 * The chunk replaced by this one; it may itself be an update chunk.
	 */
	protected L2Chunk originalChunk;
	
	
	// =========================================================================
	// constructors
	// =========================================================================
	public UpdateChunk(L2Chunk originalChunk, ByteArrayDataStream updateStream, long startByte) {
		super(updateStream, startByte);
		this.originalChunk = originalChunk;
	}


	// =========================================================================
	// Interface methods
	// =========================================================================

	@Override
	public ByteBuffer getBuffer(long from, int length) throws L2Exception {
		// Passes from to the update stream as it is, without adding startByte, unlike the
		// chunk-relative reads of the other chunks.
		return super.stream.getBuffer(from, length);
	}
	
	// =========================================================================
	// Overridden methods
	// =========================================================================
	
	@Override
	public String toString() {
		return "Upd: " + this.startByte + ">" + this.extent;
	}

	@Override
	public L2Chunk getOriginalChunk() {
		return this.originalChunk;
	}
	
	@Override
	public long remaining(final long position) {
		// Takes position as absolute, subtracting startByte before Chunk.remaining is called.
		return super.remaining(position - this.startByte);
	}

	@Override
	public L2Chunk getFirstOriginalChunk() {
		L2Chunk result = this.originalChunk;
		// Follows originalChunk links while they are update chunks: for U2 wrapping U1 wrapping C
		// it returns C. A null link ends the loop and is returned.
		while( result instanceof L2UpdateChunk ){
			result = ((L2UpdateChunk) result).getOriginalChunk();
		}
		return result;
	}
}
