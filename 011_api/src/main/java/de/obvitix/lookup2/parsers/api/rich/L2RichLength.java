package de.obvitix.lookup2.parsers.api.rich;

import de.obvitix.lookup2.parsers.api.L2Element;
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

	long dataOffset();

	long dataLength();

	long tailLength();

	default long getFullLength() {
		// For example, offset 2, data 10 and tail 1 give a full length of 13.
		return dataOffset() +   dataLength() + tailLength();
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
