/*
 * Works out the span by asking the AFPParserModcaConfig in the owner's context to classify the
 * data at the offset, then cuts the span at the reported skip count. It also keeps the bytes that
 * come before the offset, so that a clone carries them too.
 */
package de.obvitix.lookup2.parsers.afp.lenghts;

import de.obvitix.lookup2.parsers.afp.AFPParserModcaConfig;
import de.obvitix.lookup2.parsers.afp.RecordTypes;
import de.obvitix.lookup2.parsers.api.L2ParserConfig;
import de.obvitix.lookup2.parsers.api.rich.L2RichElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLength;
import de.obvitix.lookup2.parsers.api.streams.L2Chunk;
import de.obvitix.lookup2.parsers.impl.rich.lengths.AbstractRichLength;
import de.obvitix.lookup2.plugins.api.L2Exception;

/**
 * Slices the bytes that were skipped before a record type could be determined, so that parsing
 * resumes at the next structured field. Without a following structured field it takes the rest.
 */
public class UnknownBytesLength extends AbstractRichLength<UnknownBytesLengthTpl> {

	public UnknownBytesLength(L2RichElement<?> owner, UnknownBytesLengthTpl template) {
		super(owner, template);
	}

	@Override
	public L2Chunk sliceChunk(L2Chunk parentChunk, long offset, boolean optional) throws L2Exception {
		// Leading bytes are stored only for a positive offset; at zero nothing is recorded.
		if (offset > 0) {
			super.setOffsetBytes(parentChunk.getBytes(0, (int) offset));
		}

		long length = parentChunk.remaining(offset);
		// The parser config from the owner's context is cast to AFPParserModcaConfig, so this
		// length works only under that config.
		RecordTypes recordType = ((AFPParserModcaConfig) getOwner().getContextVariable(L2ParserConfig.class))
				.determineRecordType(parentChunk, offset, 65536);
		// Example: 100 bytes remain and the lookup reports UNKNOWN_BYTES with 40 skipped, so the
		// slice is 40 bytes. With 120 skipped, or with any other record type, the slice stays at
		// 100 bytes.
		if (recordType == RecordTypes.UNKNOWN_BYTES && recordType.getSkippedBytes() < length) {
			length = recordType.getSkippedBytes();
		}

		return parentChunk.subChunk(offsetLength(), length);
	}

	@Override
	public L2Chunk refine(L2Chunk chunk) {
		// The slice is already final, so refining returns the chunk unchanged.
		return chunk;
	}

	@Override
	public L2RichLength<UnknownBytesLengthTpl> cloneLength() {
		final UnknownBytesLength clone = new UnknownBytesLength(getOwner(), getTemplate());

		// The stored offset bytes pass to the clone by plain assignment instead of being worked
		// out again, and the clone reuses the same owner and template.
		clone.offsetBytes = offsetBytes;

		return clone;
	}
}
