/*
 * Computes the extent of one structured field from its length field and from the record style
 * found in the data. sliceChunk reads the length field behind the style prefix, drops the trailing
 * padding and returns the body. refine then adds the padding back as a PaddingBytesTpl child.
 * headLength, tailLength, headBytes and tailBytes all use the recordType set by sliceChunk, so
 * sliceChunk must run before them.
 */
package de.obvitix.lookup2.parsers.afp.lenghts;

import de.obvitix.common.MiscUtils;
import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.afp.AFPParserModcaConfig;
import de.obvitix.lookup2.parsers.afp.Messages;
import de.obvitix.lookup2.parsers.afp.PaddingBytesTpl;
import de.obvitix.lookup2.parsers.afp.RecordTypes;
import de.obvitix.lookup2.parsers.api.L2Element;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.L2ParserConfig;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.api.rich.L2RichElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLength;
import de.obvitix.lookup2.parsers.api.rich.L2RichParentElement;
import de.obvitix.lookup2.parsers.api.streams.L2Chunk;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.lengths.LengthFieldLength;
import de.obvitix.lookup2.parsers.impl.rich.lengths.LengthFieldLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueHelper;
import de.obvitix.lookup2.parsers.impl.streams.Chunk;
import de.obvitix.lookup2.plugins.api.L2Exception;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

@SuppressWarnings("unused")
public class SFLength extends LengthFieldLength {
	private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)");
	/**
	 * Shared by all instances: it numbers every owner that has a parent, in construction order.
	 */
	private static int counter;

	private RecordTypes recordType;

	private int sfLength;
	/**
	 * Padding count read in sliceChunk and cleared by refine once the padding has its own element.
	 */
	private int paddingBytesNo;

	public SFLength(L2RichElement<?> owner, LengthFieldLengthTpl template) {
		super(owner, template);

		// A root owner with no parent gets 0. Every other owner gets the next value, starting at
		// 1.
		owner.setCounter(owner.getParent() != null ? ++counter : 0);
	}

	public L2Chunk sliceChunk(L2Chunk parentChunk, long sizeLength, boolean ignore) throws L2Exception {
		if (sizeLength > 0 ) {
			// The first sizeLength bytes of the chunk come before the record and are kept as
			// offset bytes.
			super.setOffsetBytes(parentChunk.getBytes(0, (int)sizeLength));
		}

		L2Element owner = getOwner();

		// Context lookups and the dummy parent need a parent element, so an owner that is not one
		// is replaced by its parent.
		if (!(owner instanceof L2ParentElement)) {
			owner = (L2Element) owner.getParent();
		}

		// The dummy element, read over the chunk, becomes the parent of the temporary length field
		// below. The result held in proceed is later overwritten.
		L2RichElement<?> dummyParent = DUMMY_TEMPLATE.instantiate((L2ParentElement) owner);
		boolean proceed = dummyParent.beforeRead();
		if (proceed) {
			proceed = dummyParent.read(false, parentChunk, sizeLength, false, null);
			if (proceed) {
				proceed = dummyParent.afterRead();
			}
		}

		recordType = ((AFPParserModcaConfig)owner.getContextVariable(L2ParserConfig.class)).determineRecordType(parentChunk, sizeLength, 65536);

		RecordTypes lastRecordType = owner.getGlobalContextVariable(RecordTypes.class);
		// A style that differs from the one stored last is logged and marked, then stored. Later
		// fields of the same style pass without a warning.
		if (lastRecordType != recordType) {
			LOGGER.warn(getContext().get(MTrimmedWindow.class).hashCode(), owner.getClass().getSimpleName(), owner, Messages.getString("DEVIATING_SF_STYLE"), new String[]{recordType.toString()});
			owner.setMarker(Marker.WARNING);
			owner.setGlobalContextVariable(RecordTypes.class, recordType);
		}

		RichField tempLengthField = getTemplate().getLengthFieldTpl().instantiate((L2ParentElement) dummyParent);
		proceed = tempLengthField.beforeRead();
		if (proceed) {
			// The length field sits after the offset bytes, the template's offset and the style
			// prefix. For example, 0 + 0 + 1 places it at byte 1.
			proceed = tempLengthField.read(false, parentChunk, sizeLength + getTemplate().getOffset() + recordType.getPrefix(), false, null);
			if (proceed) {
				proceed = tempLengthField.afterRead();
			}
		}

		lengthField = tempLengthField;
		lengthFieldLength = (int)tempLengthField.getChunk().getExtent();

		// For example, a value of 20 from a 2-byte length field that counts itself gives an
		// sfLength of 18.
		sfLength = (int)(tempLengthField.getValue().asLong() - (getTemplate().isIncluded() ? lengthFieldLength : 0));

		byte flagByte = parentChunk.getBytes(offsetLength() + headLength() + 3, 1)[0];

		// padding flag set: the padding count is stored in the last bytes of the structured field
		if ((flagByte & 0x08) > 0) {
			byte[] paddingLengthBytes = parentChunk.getBytes(offsetLength() + headLength() + sfLength - 3, 3);
			// When the last of the three bytes is zero, the first two give a big-endian count (01
			// 02 00 gives 258). Otherwise the last byte alone is the count (00 00 07 gives 7).
			paddingBytesNo = paddingLengthBytes[2] == 0 ? ((paddingLengthBytes[0] & 0xFF) << 8 | (paddingLengthBytes[1] & 0xFF)) : (paddingLengthBytes[2] & 0xFF);
		}

		// The body starts after the offset and head bytes and leaves out the padding. For example,
		// an sfLength of 18 with 4 padding bytes gives 14.
		return parentChunk.subChunk(offsetLength() + headLength(), sfLength - paddingBytesNo);
	}

	public L2Chunk refine(L2Chunk chunk) {
		// The count is cleared at the end, so a second call returns the chunk unchanged.
		if (paddingBytesNo > 0) {
			L2RichElement<?> element = (L2RichElement<?>) PaddingBytesTpl.INSTANCE.instantiate((L2RichParentElement) getOwner());

			L2Chunk subChunk = new Chunk(chunk.getStream(), chunk.getStartByte() + chunk.getExtent(), paddingBytesNo);

			((L2RichParentElement) getOwner()).addChild(element);

			try {
				element.beforeRead();
				element.read(true, subChunk, 0, true, null);
				element.afterRead();
			} catch (L2Exception e) {}

			// The returned chunk covers the body and the padding, for example 14 + 4 = 18 bytes.
			chunk = new Chunk(chunk.getStream(), chunk.getStartByte(), chunk.getExtent() + paddingBytesNo);

			// Cleared so that tailLength no longer counts padding that now lies inside the chunk.
			paddingBytesNo = 0;
		}

		return chunk;
	}

	public long headLength() {
		return recordType.getPrefix() + lengthFieldLength;
	}

	public long tailLength() {
		// The style postfix plus any padding that refine has not yet merged.
		return recordType.getPostfix() + paddingBytesNo;
	}

	public byte[] headBytes() {
		// This local shadows the field. The length to write is the full length without the prefix,
		// minus the tail; for example, 30 - 2 = 28.
		int sfLength = (int)(getCurrentFullLength() - tailLength());

		return MiscUtils.flattenBytes(new byte[][]{recordType.getHeaderBytes(sfLength), ValueHelper.longToBytes(sfLength, 2)});
	}

	@Override
	protected long getCurrentFullLength() {
		return super.getCurrentFullLength() - recordType.getPrefix();
	}

	public byte[] tailBytes() {
		return recordType.getTailBytes();
	}

	public L2RichLength<LengthFieldLengthTpl> cloneLength() {
		// The constructor gives the owner a new counter value. sfLength and paddingBytesNo stay 0
		// in the clone and are not copied.
		SFLength clone = new SFLength(getOwner(), getTemplate());

		clone.offsetBytes = offsetBytes;

		clone.lengthFieldLength = lengthFieldLength;

		clone.lengthField = lengthField;

		clone.recordType = recordType;

		return clone;
	}
}
