package de.obvitix.lookup2.parsers.impl.rich.lengths;

import de.obvitix.common.MiscUtils;
import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.api.L2Element;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.api.rich.L2RichElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLength;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthField;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.api.streams.L2Chunk;
import de.obvitix.lookup2.parsers.impl.rich.AbstractRichParentElement;
import de.obvitix.lookup2.parsers.impl.rich.AbstractRichParentElementTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueHelper;
import de.obvitix.lookup2.plugins.api.L2Exception;

import java.util.Arrays;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

/**
 * A length taken from a field read in front of the data, so the data starts right after that
 * field. The head holds the bytes between the offset and the field (the template offset) and the
 * field itself.
 */
public class LengthFieldLength extends AbstractRichLength<LengthFieldLengthTpl> implements L2RichLengthField<LengthFieldLengthTpl> {

	private final static CdoLogger LOGGER = new CdoLogger("Structure");

	/**
	 * One shared template; every sliceChunk call instantiates a fresh dummy parent from it.
	 */
	protected final static AbstractRichParentElementTpl<AbstractRichParentElement<?>> DUMMY_TEMPLATE = new DummyAbstractRichParentElementTpl();

	/**
	 * Number of bytes of the length field.
	 */
	protected int lengthFieldLength;
	/**
	 * Null until sliceChunk has read it, so dataLength and getFixedLengthTplSize only work after
	 * sliceChunk.
	 */
	protected RichField lengthField;
	/**
	 * Bytes between the offset and the length field, as read.
	 */
	protected byte[] headPrefixBytes = new byte[0];
	/**
	 * Bytes of the length field as read, kept on the first validation (right after reading).
	 */
	protected byte[] originalLengthBytes;


	/**
	 * The owner is expected to be a {@link L2ParentElement} or to have one as its direct parent.
	 */
	public LengthFieldLength(L2RichElement<?> owner, LengthFieldLengthTpl template) {
		super(owner, template);
	}


	/**
	 * Keeps the offset bytes and head prefix, reads the length field behind them and returns the
	 * data chunk after the field. That chunk is capped at the bytes the parent chunk still holds.
	 * Throws when the field cannot be read.
	 */
	@Override
	public L2Chunk sliceChunk(L2Chunk parentChunk, long offset, boolean optional) throws L2Exception {
		// The offset is cast to int here, so it must fit in an int.
		if (offset > 0) {
			setOffsetBytes(parentChunk.getBytes(0, (int) offset));
		}

		//instantiate a dummy parent element without any real children to hold the field element
		L2Element owner = getOwner();
		// A non-parent owner is replaced by its direct parent, as the constructor's doc requires;
		// the cast below fails otherwise.
		if (!(owner instanceof L2ParentElement))
			owner = owner.getParent();
		// The dummy parent only gives the length field a parent to hang on, without adding
		// children to the real structure.
		L2RichElement<?> dummyParent = DUMMY_TEMPLATE.instantiate((L2ParentElement) owner);
		boolean proceed = dummyParent.beforeRead();
		if (proceed) {
			// The proceed flags are overwritten further down, so a failed read here does not stop
			// the length field from being read.
			proceed = dummyParent.read(false, parentChunk, offset, false, null);
			if (proceed)
				proceed = dummyParent.afterRead();
		}

		// The prefix is taken from the offset onward, e.g. offset 100 and template offset 2 keep
		// bytes 100 and 101. Template offset 0 keeps none.
		int templateOffset = getTemplate().getOffset();
		headPrefixBytes = templateOffset > 0 ? parentChunk.getBytes(offset, templateOffset) : new byte[0];

		//finally read the length field
		lengthField = getTemplate().getLengthFieldTpl().instantiate((L2ParentElement) dummyParent);
		proceed = lengthField.beforeRead();
		if (proceed) {
			// The field is read at the template offset past the offset, e.g. offset 100 and
			// template offset 2 reads it at 102.
			proceed = lengthField.read(false, parentChunk, offset + templateOffset, false, null);
			if (proceed)
				proceed = lengthField.afterRead();
		}
		if (!proceed)
			throw new L2Exception("Length field could not be read");
		// The size comes from the chunk the field actually read; headLength and dataLength depend
		// on it.
		lengthFieldLength = (int) lengthField.getChunk().getExtent();

		// The sub-chunk depends on lengthField, so it must be built only after the field is read.
		return parentChunk.subChunk(offsetLength() + headLength(), Math.min(dataLength(), parentChunk.remaining(offsetLength() + headLength())));
	}

	@Override
	public L2Chunk refine(L2Chunk chunk) {
		return chunk;
	}

	/**
	 * E.g. template offset 2 and a 4-byte field give 6.
	 */
	@Override
	public long headLength() {
		return headPrefixBytes.length + lengthFieldLength;
	}

	/**
	 * The current head: the bytes before the field and the field holding the current length.
	 */
	@Override
	public byte[] headBytes() {
		// The value to write is the data length, plus the field when included. E.g. prefix 2, a
		// 4-byte field, data 10 and no tail make a full length of 16, which gives 10, or 14 when
		// included.
		long value = getCurrentFullLength() - headPrefixBytes.length - tailLength()
				- (getTemplate().isIncluded() ? 0 : lengthFieldLength);
		return MiscUtils.flattenBytes(headPrefixBytes, ValueHelper.longToBytes(value, lengthFieldLength));
	}

	/**
	 * Data length as given by the length field read, e.g. value 10 with a 2-byte included field
	 * gives 8.
	 */
	@Override
	public long dataLength() {
		try {
			return lengthField.getValue().asLong() - (getTemplate().isIncluded() ? lengthFieldLength : 0);
		} catch (L2Exception e) {
			LOGGER.fatal(getOwner().getContextVariable(MTrimmedWindow.class).hashCode(), e.getLocalizedMessage(), e);
			// A value that cannot be read gives 0, an empty data chunk, rather than an exception.
			return 0;
		}
	}

	/**
	 * Full length of the owner without its offset: head, data and tail as they are now.
	 */
	protected long getCurrentFullLength() {
		return getOwnerElementLength(true, false) - offsetLength();
	}

	public int getLengthFieldLength() {
		return lengthFieldLength;
	}

	/**
	 * The current length field alone, without the prefix.
	 */
	@Override
	public byte[] lengthBytes() {
		byte[] head = headBytes();
		return Arrays.copyOfRange(head, head.length - lengthFieldLength, head.length);
	}

	@Override
	public byte[] originalLengthBytes() {
		// Empty until validateOriginalLength has captured the field bytes.
		return originalLengthBytes != null ? originalLengthBytes : new byte[0];
	}

	/**
	 * Full length (with offset, head and tail) that the length field held when it was read.
	 */
	@Override
	public long getOriginalFullLength() {
		// E.g. no offset, prefix 2, no tail, stored value 10 and a 4-byte field not included give
		// 16.
		return offsetLength() + headPrefixBytes.length + tailLength()
				+ ValueHelper.bytesToLong(originalLengthBytes(), false) + (getTemplate().isIncluded() ? 0 : lengthFieldLength);
	}

	/**
	 * True if the length field as read does not match the length of the owner as parsed.
	 */
	@Override
	public boolean originalLengthBytesIncorrect() {
		byte[] original = originalLengthBytes();
		// Bytes never captured count as correct, so no warning is raised.
		if (original.length == 0) {
			return false;
		}
		// headLength minus lengthFieldLength is the prefix length, so this is the value the field
		// should hold, reckoned as in headBytes.
		long currentValue = getOwnerElementLength(true, true) - offsetLength() - (headLength() - lengthFieldLength) - tailLength()
				- (getTemplate().isIncluded() ? 0 : lengthFieldLength);
		return ValueHelper.bytesToLong(original, false) != currentValue;
	}

	public void validateOriginalLength() {
		validateOriginalLength(false);
	}

	/**
	 * Keeps the length field bytes as read and checks them against the parsed length of the owner
	 * once; a mismatch sets a warning marker. With force the check runs again.
	 */
	public void validateOriginalLength(boolean force) {
		L2RichElement<?> owner = getOwner();
		if (owner.markerIsSet(Marker.ORIGINAL_LENGTH_VALIDATED) && !force) {
			return;
		}
		// The length field bytes are the last bytes of the head, right in front of the data.
		L2Chunk chunk = owner.getChunk();
		// Captured only once. A start before lengthFieldLength would give a negative read
		// position, so nothing is read then.
		if (originalLengthBytes == null && chunk != null && chunk.getStartByte() >= lengthFieldLength) {
			try {
				originalLengthBytes = chunk.getStream().getBytes(chunk.getStartByte() - lengthFieldLength, lengthFieldLength);
			} catch (L2Exception e) {
				// On failure the bytes stay null, so the check below reports no mismatch and only
				// a forced call tries again.
				LOGGER.fatal(e.getLocalizedMessage(), e);
			}
		}
		if (originalLengthBytesIncorrect()) {
			owner.setMarker(Marker.WARNING);
		}
		// Set even when nothing was captured, so later calls return early unless forced.
		owner.setMarker(Marker.ORIGINAL_LENGTH_VALIDATED, false, false);
	}

	@Override
	public long getFixedLengthTplSize() {
		L2RichLengthTpl<?> richLengthTpl = lengthField.getTemplate().getLengthTpl();
		if (richLengthTpl instanceof FixedLengthTpl)
			return ((FixedLengthTpl) richLengthTpl).getSize().asLong();
		// -1 means the length field has no fixed size.
		return -1;
	}

	@Override
	public L2RichLength<LengthFieldLengthTpl> cloneLength() {
		LengthFieldLength clone = new LengthFieldLength(getOwner(), getTemplate());
		// The arrays are shared by reference with this length, not copied.
		clone.offsetBytes = offsetBytes;
		clone.headPrefixBytes = headPrefixBytes;
		clone.lengthFieldLength = lengthFieldLength;
		// The clone shares the same field element, not a copy.
		clone.lengthField = lengthField;
		clone.originalLengthBytes = originalLengthBytes;
		return clone;
	}

}
