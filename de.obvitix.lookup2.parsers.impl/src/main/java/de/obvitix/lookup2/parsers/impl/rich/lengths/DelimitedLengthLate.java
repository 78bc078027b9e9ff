/*
 * Cuts a region out of a parent chunk that starts after an optional leading delimiter and ends at
 * a trailing one, using the byte values of a DelimitedLengthLateTpl. sliceChunk records what it
 * found in prefix, prefixFound, postfix and postfixFound. headLength, tailLength and refine read
 * those fields afterwards, so sliceChunk has to run first. refine can then stretch or trim the
 * chunk to fit the owner's children.
 */
package de.obvitix.lookup2.parsers.impl.rich.lengths;

import de.obvitix.lookup2.parsers.api.L2Element;
import de.obvitix.lookup2.parsers.api.rich.L2RichElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLength;
import de.obvitix.lookup2.parsers.api.rich.L2RichParentElement;
import de.obvitix.lookup2.parsers.api.streams.L2Chunk;
import de.obvitix.lookup2.parsers.impl.Messages;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueHelper;
import de.obvitix.lookup2.parsers.impl.streams.Chunk;
import de.obvitix.lookup2.plugins.api.L2Exception;

import java.util.Arrays;
import java.util.List;

public class DelimitedLengthLate extends AbstractRichLength<DelimitedLengthLateTpl> {

	protected byte[] prefix;
	protected boolean prefixFound;

	protected byte[] postfix;
	protected boolean postfixFound;

	public DelimitedLengthLate(L2RichElement<?> owner, DelimitedLengthLateTpl template) {
		super(owner, template);
	}

	@Override
	public L2Chunk sliceChunk(L2Chunk parentChunk, long offset, boolean optional) throws L2Exception {

		long foundPos;

		// Bytes skipped before the delimiter are kept as offset bytes; with an offset of 0 nothing
		// is stored.
		if (offset > 0) {
			super.setOffsetBytes(parentChunk.getBytes(0, (int) offset));
		}

		long dataLength = parentChunk.remaining(offset);

		// Find prefix
		if (getTemplate().getLeadingBytes() != null) {

			prefix = getTemplate().getLeadingBytes().asArray();
			prefixFound = false;

			// A null or empty leading array skips this check and leaves prefixFound false.
			// Otherwise the leader must start exactly at offset. A miss throws, and so does a
			// match further on: with offset 0, a leader found at 3 fails.
			if ((prefix != null) && (prefix.length > 0)) {
				foundPos = parentChunk.find(offset, prefix);
				if (foundPos < 0) {
					throw new L2Exception(Messages.getString("EXPECTED_LEADING_DELIMITER_NOT_FOUND").replace("%1", ValueHelper.bytesToHexString(prefix, null, "0x", null)));
				} else if ((foundPos - offset) > 0) { // Guaranty that
													 // delimiter are just at
													 // desired position
					throw new L2Exception(Messages.getString("LEADING_DELIMITER_NOT_FOUND_AT_DESIRED_POSITION")
							.replace("%1", ValueHelper.bytesToHexString(prefix, null, "0x", null))
							.replace("%2", ValueHelper.longToHexString(parentChunk.getStartByte() + offset, null, "0x", null))
							.replace("%3", ValueHelper.longToHexString(parentChunk.getStartByte() + offset + foundPos, null, "0x", null)));
				}

				prefixFound = true;
				dataLength -= prefix.length;
			}
		}

		// Find postfix
		if (getTemplate().getTrailingBytes() != null) {

			postfix = getTemplate().getTrailingBytes().asArray();
			postfixFound = false;

			// A missing trailer is not an error, and the data then runs to the end of the parent
			// chunk from offsetLength(). Otherwise the data ends where the trailer starts: a
			// trailer found at 5 with offsetLength() returning 1 gives a data length of 4.
			if ((postfix != null) && (postfix.length > 0)) {
				foundPos = parentChunk.find(offsetLength(), postfix);
				if (foundPos < 0) {
					dataLength = parentChunk.remaining(offsetLength());
				} else {
					postfixFound = true;
					dataLength = foundPos - offsetLength();
				}
			}
		}

		// tailLength() adds the trailer back unless the template excludes it. The example above
		// therefore yields 5 bytes, or 4 with exclusion.
		return parentChunk.subChunk(offsetLength(), dataLength+tailLength());
	}

	@Override
	public L2Chunk refine(L2Chunk chunk) {

//		Try to correct data length if at least one child length exceeds length calculated by this length.
//		For all children accumulate offset, headlength, chunk length, taillength
		
		if (getOwner() instanceof L2RichParentElement) {

			// First sums each child's offset, head, chunk extent and tail, casting every child to
			// L2RichElement. It then searches from that sum for the trailer if one was found,
			// otherwise for the leader. Only a match beyond the sum enlarges the length: children
			// totalling 10 with a trailer at 12 give 12, and no match keeps 10, even if the
			// incoming chunk was longer.
			long dataLength = 0;
			
			List<L2Element> childs = ((L2RichParentElement) getOwner()).getChildren();
			for (int i = 0; i < childs.size(); i++) {
				L2RichElement<?> richChild = (L2RichElement<?>) childs.get(i);
				dataLength += richChild.getLength().offsetLength()+richChild.getLength().headLength()+richChild.getChunk().getExtent()+richChild.getLength().tailLength();
			}

//			If own tail is NOT found within chunk -> use prefix
			long foundPos = postfixFound ? chunk.find(dataLength, postfix) : (prefix != null ? chunk.find(dataLength, prefix) : -1);
			if (foundPos > dataLength) {
				dataLength = foundPos;
			}
			return Chunk.create(chunk.getStream(), chunk.getStartByte(), dataLength);
		}

		return chunk;
	}

	@Override
	public long headLength() {
		return prefixFound?prefix.length:0;
	}

	@Override
	public long tailLength() {
		// Zero when the trailer is excluded or was not found, although tailBytes() still returns
		// the array in both cases.
		return (!getTemplate().isExcludeTrailer() && postfixFound)?postfix.length:0;
	}

	@Override
	public byte[] headBytes() {
		return prefix!=null?prefix:new byte[0];
	}

	@Override
	public byte[] tailBytes() {
		return postfix!=null?postfix:new byte[0];
	}

	public byte[] getPrefix() {
		return prefix;
	}

	public byte[] getPostfix() {
		return postfix;
	}

	@Override
	public L2RichLength<DelimitedLengthLateTpl> cloneLength() {
		// The delimiter arrays are copied so the clone is independent of this length; offsetBytes
		// is shared by reference.
		DelimitedLengthLate clone = new DelimitedLengthLate(getOwner(), getTemplate());

		clone.postfix = postfix != null ? Arrays.copyOf(postfix, postfix.length) : null;
		clone.postfixFound = postfixFound;
		
		clone.prefix = prefix != null ? Arrays.copyOf(prefix, prefix.length) : null;
		clone.prefixFound = prefixFound;

		clone.offsetBytes = offsetBytes;
		
		return clone;
	}
}
