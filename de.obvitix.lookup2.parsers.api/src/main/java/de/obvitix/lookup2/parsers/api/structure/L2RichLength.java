/*
 * A length bound to an owner element and its template. It slices a chunk at an offset, with a
 * lazyOK flag, reports data offset, data length and tail length, and refines chunks.
 */
package de.obvitix.lookup2.parsers.api.structure;

import de.obvitix.lookup2.parsers.api.streams.L2Chunk;
import de.obvitix.lookup2.plugins.api.L2Exception;

public interface L2RichLength<L2T extends L2RichLengthTpl<?>> {
	public L2Element getOwner();
	public L2T getTemplate();
	
	public L2Chunk sliceChunk(final L2Chunk chunk, final long offset, final boolean lazyOK) throws L2Exception;
	public long dataOffset();
	public long dataLength();
	public long tailLength();
	public L2Chunk refine(final L2Chunk chunk);
}
