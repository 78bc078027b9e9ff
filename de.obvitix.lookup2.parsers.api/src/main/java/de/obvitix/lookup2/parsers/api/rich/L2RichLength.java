package de.obvitix.lookup2.parsers.api.rich;

import de.obvitix.lookup2.parsers.api.L2Element;
import de.obvitix.lookup2.parsers.api.L2NoSerializationMarker;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.streams.L2Chunk;
import de.obvitix.lookup2.plugins.api.L2Exception;

public interface L2RichLength<L2T extends L2RichLengthTpl<?>> {

	String ERROR_MESSAGE___EXPECTED_LENGTH_BUT_IS___2_ARGS = "ERROR_MESSAGE___EXPECTED_LENGTH_BUT_IS___2_ARGS";

	L2Element getOwner();

	L2T getTemplate();

	/*
	 * Slice the Data to the Size the L2RichLength needs
	 */
	L2Chunk sliceChunk(L2Chunk chunk, long dataOffset, boolean branch) throws L2Exception;

	/**
	 * Lengths of the bytes in front of the head (offset), of the head and of the tail that frame
	 * the owner's data, and the bytes themselves.
	 */
	long offsetLength();

	long headLength();

	long tailLength();

	byte[] offsetBytes();

	byte[] headBytes();

	byte[] tailBytes();

	default long getHeadOffsetLength() {
		return headLength() + offsetLength();
	}

	default long getHeadOffsetTailLength() {
		return getHeadOffsetLength() + tailLength();
	}

	/**
	 * The data starts after the offset and the head.
	 */
	default long dataOffset() {
		return offsetLength() + headLength();
	}

	default long dataLength() {
		return getActualExtent();
	}

	/**
	 * Extent of the owner's data chunk, 0 without a chunk.
	 */
	default long getActualExtent() {
		return getOwner().getChunk() == null ? 0 : getOwner().getChunk().getExtent();
	}

	/**
	 * Full length of the owner as read; lengths that carry a stored length report that one.
	 */
	default long getOriginalFullLength() {
		return getFullLength();
	}

	/**
	 * Length of the owner element computed from its descendants (recomputeLength, or the owner is
	 * changed) or else from its chunk, with or without this length's head, offset and tail.
	 */
	long getOwnerElementLength(boolean includeHeadOffsetTailLengths, boolean recomputeLength);

	/**
	 * The bytes of the head that hold the length value: now and as read. Empty for lengths
	 * without a stored length.
	 */
	default byte[] lengthBytes() {
		return new byte[0];
	}

	default byte[] originalLengthBytes() {
		return new byte[0];
	}

	default boolean lengthBytesChanged() {
		return !java.util.Arrays.equals(lengthBytes(), originalLengthBytes());
	}

	default boolean originalLengthBytesIncorrect() {
		return false;
	}

	default long getFullLength() {
		// For example, offset 2, data 10 and tail 1 give a full length of 13. A parent with children is written as they are
		// now (BufferedTreeInputStream), so their full lengths are its data: a child that leaves or joins it counts at once.
		return dataOffset() + (getOwner() instanceof L2ParentElement parent && !parent.getChildren().isEmpty()
				&& !(parent instanceof L2NoSerializationMarker)
				? parent.getChildren().stream().mapToLong(L2RichLength::fullLength).sum() : dataLength()) + tailLength();
	}

	/**
	 * The bytes an element is written with: a rich element's full length, any other element's chunk.
	 */
	static long fullLength(L2Element element) {
		return element instanceof L2RichElement<?> rich && rich.getLength() != null ? rich.getLength().getFullLength()
				: element.getChunk() == null ? 0 : element.getChunk().getExtent();
	}

	default long reduceStartByteByDataOffset(final long startByte) {
		// This is the inverse of the chunk slicing: it gives the stream index where the offset
		// data begins.
		return  startByte - dataOffset();
	}

	// Remove remaining bytes from the chunk that are not separated to any element.
	L2Chunk refine(L2Chunk chunk);

	/*
	 * evaluates the length of the value mainly depending on its data type.
	 * @return an error message if the value is invalid. If it is valid null must be returned.
	 */
	default String verify(final L2RichValue<?> value) {
		return null;
	}

	/*
	 * returns the difference between the index specified in the end of the data length (dataOffset + dataLength) on the one side and the index where the entity starts (startInBase)
	 */
	default int getVerifyDiff(final L2RichValue<?> value) {
		return 0;
	}

	/**
	 * Lengths hold per-element state, so each copy must be independent of the original.
	 */
	L2RichLength<L2T> cloneLength();

	default String getDescription() {
		return null;
	}
}
