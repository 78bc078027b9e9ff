package de.obvitix.lookup2.parsers.impl.rich.lengths;

import de.obvitix.lookup2.parsers.api.L2Element;
import de.obvitix.lookup2.parsers.api.rich.L2RichElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLength;
import de.obvitix.lookup2.parsers.api.rich.L2RichParentElement;
import de.obvitix.lookup2.parsers.api.streams.L2Chunk;
import de.obvitix.lookup2.parsers.impl.streams.Chunk;
import de.obvitix.lookup2.plugins.api.L2Exception;

import java.util.List;

/**
 * Class to describe an internal length of parent elements. Parent elements can contain further elements and thus
 * contains the (external) length up to his last child.
 *
 */
public class InnerLength extends AbstractRichLength<InnerLengthTpl> {



	public InnerLength(L2RichElement<?> owner, InnerLengthTpl template) {
		super(owner, template);
	}



	// **********************************************************************
	// Overriding


	/**
	 * This method represents the initialization step of a length. It make the stream slice corresponding to the length
	 * and return an appropriate Chunk object. If all relevant lengths were found, the Chunk specifies the data without
	 * any pre- and suffix.<br>
	 * If the length is a leaf (i.e. encapsulates a value), a data length can's be given. In this case 0 is returned a
	 * the length.<br>
	 * The offset parameter is used for parent elements to tell their children the length of the prefixing content.
	 *
	 * @param parentChunk
	 *            The chunk to slice a sub chunk from.
	 * @param offset
	 *            The offset inside the chunk is used so search for any ending tags.
	 * @param optional
	 *             Specifies whether the chunk represents an optional element. Derived implementations have to know that
	 *             with e.g. {@link #verify(L2RichValue)} this information to remove some messages (eg. length mismatch)
	 * @return The Chunk object or null if the length type could not handle the chunk.
	 * @throws L2Exception
	 *             If an IO error occurred or the given chunk can't be handled by this length.
	 */
	@Override
	public L2Chunk sliceChunk(L2Chunk parentChunk, long offset, boolean optional) throws L2Exception {

		if (offset > 0) {
			super.setOffsetBytes(parentChunk.getBytes(0, (int) offset));
		}

		// Everything after the offset except the tail belongs to the parent, e.g. 20 remaining
		// with a 2-byte tail gives 18.
		long dataLength = parentChunk.remaining(offset) - tailLength();
		return parentChunk.subChunk(offsetLength(), dataLength);
	}



	/**
	 * This method has to re-adjust the {@link L2Chunk} according to the actually found data. The normal {@link Chunk}
	 * calculates his content irresponsibly with the lengths head and tails -> this creates issues, if the data of head
	 * and tail differs.
	 *
	 * @param chunk
	 * @return
	 */
	@Override
	public L2Chunk refine(L2Chunk chunk) {
		// calculate total length
		if (getOwner() instanceof L2RichParentElement) {
			// Recomputes the extent from the children actually parsed, so it can differ from the
			// chunk first sliced.
			long dataLength = 0;
			List<L2Element> childs = ((L2RichParentElement<?>) getOwner()).getChildren();
			for (int i = 0; i < childs.size(); i++) {
				L2RichElement<?> richChild = (L2RichElement<?>) childs.get(i);
				// Each child contributes its offset, head, content and tail, e.g. 1+2+5+1 gives 9
				// bytes.
				dataLength = dataLength + richChild.getLength().offsetLength()//
						+ richChild.getLength().headLength()//
						+ richChild.getChunk().getExtent()//
						+ richChild.getLength().tailLength();
			}
			// Only a rich parent owner is re-measured; any other owner keeps its chunk unchanged.
			return Chunk.create(chunk.getStream(), chunk.getStartByte(), dataLength);
		}
		return chunk;
	}



	@Override
	public L2RichLength<InnerLengthTpl> cloneLength() {
		InnerLength clone = new InnerLength(getOwner(), getTemplate());

		clone.offsetBytes = offsetBytes;

		return clone;
	}

}
