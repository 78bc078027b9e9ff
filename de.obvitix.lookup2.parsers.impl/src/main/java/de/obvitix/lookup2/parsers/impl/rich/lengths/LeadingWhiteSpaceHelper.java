package de.obvitix.lookup2.parsers.impl.rich.lengths;

import de.obvitix.lookup2.parsers.api.rich.L2RichElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLength;
import de.obvitix.lookup2.parsers.api.streams.L2Chunk;
import de.obvitix.lookup2.plugins.api.L2Exception;

/**
 * Helper class to substitute white spaces before the normal length.
 *
 */
public class LeadingWhiteSpaceHelper extends AbstractRichLength<LeadingWhiteSpaceHelperTpl> {

	/**
	 * The number of skipped white spaces.
	 */
	protected int whiteSpaceLength;
	/**
	 * Per-instance helpers, so the state read during slicing belongs to this element only.
	 */
	protected WhiteSpaceHandler whiteSpaceHandler;
	protected L2RichLength<?> encapsulatedLength;


	public LeadingWhiteSpaceHelper(L2RichElement<?> owner, LeadingWhiteSpaceHelperTpl template) {
		super(owner, template);
		// copy the helper instances to have access to their current state
		this.whiteSpaceHandler = template.getWhiteSpaceHandler().instantiate();
		// The wrapped length shares this owner, so its context and title are the same.
		encapsulatedLength = template.getEncapsulatedLength().instantiate(owner);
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

		// Counts white space from the offset; the wrapped length then starts after it.
		whiteSpaceLength = whiteSpaceHandler.onReadActor().read(parentChunk, offset);

		// Offset plus white space is passed on, so the wrapped length stores the white space among
		// its offset bytes.
		L2Chunk addedChunk = encapsulatedLength.sliceChunk(parentChunk, offset + whiteSpaceLength, optional);

		return addedChunk;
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
		return encapsulatedLength.refine(chunk);
	}



	@Override
	public long headLength() {
		// The white space counts as offset, not head, so it never appears as head bytes.
		return 0;
	}



	/**
	 * Returns the tail length of the encapsulated length. The field content is only valid after
	 * {@link #sliceChunk(L2Chunk, long, boolean)} and before the first call of {@link #verify(L2RichValue)}.
	 *
	 * @return The number of bytes to search as end tag or 0 if nothing found.
	 */
	@Override
	public long tailLength() {
		return encapsulatedLength.tailLength();
	}



	/**
	 * Returns the head bytes.
	 *
	 * @return Always an empty byte array.
	 */
	@Override
	public byte[] headBytes() {
		return new byte[0];
	}



	/**
	 * Returns the tail bytes.
	 *
	 * @return Always an empty byte array.
	 */
	@Override
	public byte[] tailBytes() {
		return new byte[0];
	}



	@Override
	public L2RichLength<LeadingWhiteSpaceHelperTpl> cloneLength() {
		LeadingWhiteSpaceHelper clone = new LeadingWhiteSpaceHelper(getOwner(), getTemplate());

		// The helpers are copied for the clone, so slicing one does not change the state seen
		// by the other.
		clone.encapsulatedLength = encapsulatedLength.cloneLength();
		clone.whiteSpaceHandler = getTemplate().getWhiteSpaceHandler().instantiate();
		clone.whiteSpaceLength = whiteSpaceLength;
		clone.offsetBytes = offsetBytes;

		return clone;
	}
}
