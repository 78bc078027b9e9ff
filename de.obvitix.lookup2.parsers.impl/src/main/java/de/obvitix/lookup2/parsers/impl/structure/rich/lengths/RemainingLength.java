/*
 * Gives an element every byte from the start offset to the end of the parent chunk. The parent
 * chunk is kept, so dataLength computes parentChunk.remaining(from) on each call. It therefore
 * needs sliceChunk to have run first.
 */
package de.obvitix.lookup2.parsers.impl.structure.rich.lengths;

import de.obvitix.lookup2.parsers.api.streams.L2Chunk;
import de.obvitix.lookup2.parsers.api.structure.L2Element;

public class RemainingLength extends AbstractLength<RemainingLengthTpl> {
	protected long		from;
	protected L2Chunk	parentChunk;

	public RemainingLength(final L2Element owner, final RemainingLengthTpl template) {
		super(owner, template);
	}

	@Override
	public L2Chunk sliceChunk(L2Chunk parentChunk, final long from, final boolean optional) {
		this.from = from;
		this.parentChunk = parentChunk;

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
		return parentChunk.remaining(from);
	}

	@Override
	public long tailLength() {
		return 0;
	}

}
