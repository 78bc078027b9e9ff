package de.obvitix.lookup2.parsers.impl.rich.lengths;

import de.obvitix.lookup2.parsers.api.rich.L2RichElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLength;
import de.obvitix.lookup2.parsers.api.streams.L2Chunk;
import de.obvitix.lookup2.parsers.impl.Messages;
import de.obvitix.lookup2.plugins.api.L2Exception;

import java.util.Arrays;

/**
 * Length of the value part of a key-value pair, located by a separator and optional leading and trailing bytes.
 */
public class KeyValueLength extends AbstractRichLength<KeyValueLengthTpl> {

	/**
	 * Separator (eg. '=' or ':') to identify the spearation of key and value.
	 */
	protected byte[] separator;
	/**
	 * Position of the first occurrence of the separator, cached after {@link #sliceChunk(L2Chunk, long, boolean)}.
	 */
	protected long separatorPos;

	/**
	 * Prefix. If present the parsing shall start here and not after the separator.
	 */
	protected byte[] prefix;
	/**
	 * Set only when a non-empty prefix was located; decides whether headLength counts the prefix.
	 */
	protected boolean prefixFound;
	/**
	 * Position of the first occurrence of the prefix. If the prefix is not present the value contains the position of
	 * the value / comment.
	 */
	protected long prefixPos;

	/**
	 * Postfix. If found, the chunk must be sliced after the end of the content of the key-value pair.
	 */
	protected byte[] postfix;
	/**
	 * Set only when a non-empty postfix was located; decides whether tailLength counts the
	 * postfix.
	 */
	protected boolean postfixFound;


	public KeyValueLength(L2RichElement<?> owner, KeyValueLengthTpl template) {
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

		long dataLength = parentChunk.remaining(offset);

		// first of all the separator is expected outside the chunk (so parsing have to be started before)
		separator = getTemplate().getSeparatingBytes().asArray();
		// A missing or empty separator leaves separatorPos and prefixPos as they were, so the data
		// starts at the offset.
		if (separator != null && separator.length > 0) {
			separatorPos = parentChunk.find(offset, separator);
			if (separatorPos < 0) {
				// there is no separator -> parsing cannot start.
				throw new L2Exception(Messages.getString("EXPECTED_SEPARATING_DELIMITER_NOT_FOUND"));
			}
			// The value starts directly after the separator, e.g. separator at 3 with length 1
			// gives 4.
			prefixPos = separatorPos + separator.length;
			dataLength = dataLength - (prefixPos - offset);
		}

		// start here (at the position returned by prefixPos) the parsing.
		if (getTemplate().getLeadingBytes() != null) {
			prefix = getTemplate().getLeadingBytes().asArray();
			prefixFound = false;
			if (prefix != null && prefix.length > 0) {
				// Searched only after the separator, so a prefix-like byte inside the key is not
				// taken.
				prefixPos = parentChunk.find(separatorPos + separator.length, prefix);
				if (prefixPos >= 0) {
					prefixFound = true;
					// Drops the bytes between the separator and the prefix as well as the prefix
					// itself.
					dataLength = dataLength - (prefixPos - (separatorPos + separator.length)) - prefix.length;
				} else {
					// the expected prefix is missing -> parsing cannot start.
					throw new L2Exception(Messages.getString("EXPECTED_LEADING_DELIMITER_NOT_FOUND"));
				}
			}
		}

		// stop parsing before the postfix (if present)
		if (getTemplate().getTrailingBytes() != null) {
			postfix = getTemplate().getTrailingBytes().asArray();
			postfixFound = false;
			if (postfix != null && postfix.length > 0) {
				// Searched from the start of this length's data, not from the separator.
				long foundPos = parentChunk.find(this.offsetLength(), this.postfix);
				if (foundPos < 0) {
					// Without a postfix the value runs to the end of the parent chunk.
					dataLength = parentChunk.remaining(this.offsetLength()); // restore to the one without postfix
				} else {
					postfixFound = true;
					// Data ends just before the postfix, e.g. postfix at 12 and start at 4 gives 8
					// bytes.
					dataLength = foundPos - this.offsetLength();
				}
			}
		}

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
		return chunk;
	}



	/**
	 * Returns the prefix length as byte count. The field content is only valid after
	 * {@link #sliceChunk(L2Chunk, long, boolean)} and before the first call of {@link #verify(L2RichValue)}.
	 *
	 * @return The length of the prefix or 0.
	 */
	@Override
	public long headLength() {
		// Counts only a prefix that was found, so an empty or missing prefix adds nothing.
		return (prefixFound ? prefix.length : 0);
	}



	/**
	 * Returns the postfix length as byte count. The field content is only valid after
	 * {@link #sliceChunk(L2Chunk, long, boolean)} and before the first call of {@link #verify(L2RichValue)}.
	 *
	 * @return The length of the postfix or 0.
	 */
	@Override
	public long tailLength() {
		return (postfixFound ? postfix.length : 0);
	}



	/**
	 * Returns the prefix bytes. The field content is only valid after {@link #sliceChunk(L2Chunk, long, boolean)} and
	 * before the first call of {@link #verify(L2RichValue)}.
	 *
	 * @return The prefix byte array.
	 */
	@Override
	public byte[] headBytes() {
		return prefix;
	}



	/**
	 * Returns the postfix bytes. The field content is only valid after {@link #sliceChunk(L2Chunk, long, boolean)} and
	 * before the first call of {@link #verify(L2RichValue)}.
	 *
	 * @return The postfix byte array.
	 */
	@Override
	public byte[] tailBytes() {
		return postfix;
	}



	public long getSeparatorPos() {
		return separatorPos;
	}



	public int getSeparatorLength() {
		// Throws a NullPointerException if no separator array was set by slicing.
		return separator.length;
	}



	@Override
	public L2RichLength<KeyValueLengthTpl> cloneLength() {

		KeyValueLength clone = new KeyValueLength(getOwner(), getTemplate());
		// The byte arrays are copied, so the clone and the original never share them.
		clone.postfix = postfix == null ? null : Arrays.copyOf(postfix, postfix.length);
		clone.postfixFound = postfixFound;
		clone.prefix = prefix == null ? null : Arrays.copyOf(prefix, prefix.length);
		clone.prefixFound = prefixFound;
		clone.prefixPos = prefixPos;
		clone.separator = separator == null ? null : Arrays.copyOf(separator, separator.length);
		clone.separatorPos = separatorPos;
		clone.offsetBytes = offsetBytes;

		return clone;
	}
}
