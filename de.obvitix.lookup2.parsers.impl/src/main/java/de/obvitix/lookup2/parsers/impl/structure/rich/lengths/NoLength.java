/*
 * Gives an element an empty extent. sliceChunk records the start offset and returns a zero-length
 * sub-chunk there. dataLength and tailLength are always 0, and refine returns the chunk unchanged.
 */
package de.obvitix.lookup2.parsers.impl.structure.rich.lengths;

import de.obvitix.lookup2.parsers.api.streams.L2Chunk;
import de.obvitix.lookup2.parsers.api.structure.L2Element;

public class NoLength extends AbstractLength<NoLengthTpl> {
	private long	from;

	public NoLength(final L2Element owner, final NoLengthTpl template) {
		super(owner, template);
	}

	@Override
	public L2Chunk sliceChunk(L2Chunk parentChunk, final long from, final boolean optional) {
		this.from = from;

		return parentChunk.subChunk(dataOffset(), dataLength());
	}

	@Override
	public L2Chunk refine(L2Chunk chunk) {
		return chunk;
	}

	@Override
	public long dataOffset() {
		return from;
	}

	@Override
	public long dataLength() {
		return 0;
	}

	@Override
	public long tailLength() {
		return 0;
	}
}
