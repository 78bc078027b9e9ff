/*
 * Gives an element everything its parent chunk holds past the offset, so it always runs to the
 * parent's end. refine leaves the chunk unchanged. A clone carries over only the offset bytes,
 * since no other state is kept.
 */
package de.obvitix.lookup2.parsers.impl.rich.lengths;

import de.obvitix.lookup2.parsers.api.rich.L2RichElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLength;
import de.obvitix.lookup2.parsers.api.streams.L2Chunk;
import de.obvitix.lookup2.plugins.api.L2Exception;

public class RemainingLength extends AbstractRichLength<RemainingLengthTpl> {

	public RemainingLength(final L2RichElement<?> owner, final RemainingLengthTpl template) {
		super(owner, template);
	}

	@Override
	public L2Chunk sliceChunk(final L2Chunk parentChunk, final long offset, final boolean optional) throws L2Exception {
		// The bytes before the offset are kept as offset bytes, as with the other lengths.
		if (offset > 0) {
			setOffsetBytes(parentChunk.getBytes(0, (int) offset));
		}
		// The start comes from the stored offset bytes, but the size comes from the offset
		// argument: if the parent has 40 bytes left past offset 10, the chunk covers those 40.
		return parentChunk.subChunk(offsetLength(), parentChunk.remaining(offset));
	}

	@Override
	public L2Chunk refine(final L2Chunk chunk) {
		return chunk;
	}

	@Override
	public L2RichLength<RemainingLengthTpl> cloneLength() {
		final RemainingLength clone = new RemainingLength(getOwner(), getTemplate());
		// The clone shares the offset byte array by reference.
		clone.offsetBytes = offsetBytes;
		return clone;
	}
}
