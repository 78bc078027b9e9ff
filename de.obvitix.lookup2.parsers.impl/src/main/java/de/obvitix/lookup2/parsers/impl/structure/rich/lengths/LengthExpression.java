/*
 * Computes an element's data length by evaluating the template's size expression in the owner's
 * context, then cuts that many bytes out of the parent chunk starting at the given offset.
 * sliceChunk stores the offset and the resulting length in fields, which dataOffset and dataLength
 * return, so those two are only meaningful after sliceChunk has run.
 */
package de.obvitix.lookup2.parsers.impl.structure.rich.lengths;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.api.streams.L2Chunk;
import de.obvitix.lookup2.parsers.api.structure.L2Element;
import de.obvitix.lookup2.parsers.api.structure.L2RichExpression;
import de.obvitix.lookup2.parsers.impl.Messages;
import de.obvitix.lookup2.parsers.impl.structure.rich.values.ValueHelper;
import de.obvitix.lookup2.plugins.api.L2Exception;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

public class LengthExpression extends AbstractLength<LengthExpressionTpl> {
	private static final CdoLogger	LOGGER	= new CdoLogger("Structure");

	protected long					from;
	protected long					dataLength;

	public LengthExpression(final L2Element owner, final LengthExpressionTpl template) {
		super(owner, template);
	}

	@Override
	public L2Chunk sliceChunk(L2Chunk parentChunk, final long from, final boolean optional) throws L2Exception {
		this.from = from;
		L2RichExpression expression = getTemplate().getSizeEx().instantiate(getContext());
		long fixedWidth = expression.getValue().asLong();

		// A computed size of zero or below is rejected outright, before the parent chunk is
		// consulted.
		if (fixedWidth < 1) {
			throw new L2Exception(Messages.getString("CALCULATED_LENGTH_TOO_SMALL"));
		}

		// If fewer bytes remain than requested, the slice is cut to what remains, e.g. size 16
		// with 10 bytes left gives a 10-byte chunk. The warning, which carries the absolute hex
		// start address, the requested size and the truncated size, is skipped for optional
		// elements and when nothing remains at all.
		if (parentChunk.remaining(from) < fixedWidth) {
			dataLength = parentChunk.remaining(from);
			if (!optional && dataLength > 0) {
				LOGGER.warn(((MTrimmedWindow) getContext().get(MTrimmedWindow.class)).hashCode(), getOwner()
						.getTitle(), getOwner(), Messages.getString("EXTERNAL_LENGTH_TOO_SMALL_LENGTH_TRUNCATED"),
						new String[] { ValueHelper.longToHexString(parentChunk.getStartByte() + from, null, "0x", null),
								Long.toString(fixedWidth), Long.toString(dataLength) });
			}
		} else {
			dataLength = fixedWidth;
		}

		return parentChunk.subChunk(dataOffset(), dataLength());
	}

	@Override
	public L2Chunk refine(L2Chunk chunk) {
		return chunk;
	}

	@Override
	public long dataOffset() {
		return from;
	}

	@Override
	public long dataLength() {
		return dataLength;
	}

	@Override
	public long tailLength() {
		return 0;
	}
}
