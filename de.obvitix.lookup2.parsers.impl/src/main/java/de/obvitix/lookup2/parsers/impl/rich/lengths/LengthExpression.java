/*
 * Slices a child chunk whose size an expression computes at slice time in the owner's context.
 * sliceChunk saves the bytes in front of the offset, evaluates the template's expression and
 * rejects results below 1. It then returns a sub chunk that starts at offsetLength(), truncated to
 * whatever the parent has left. refine leaves the chunk unchanged. The computed size is not
 * stored, so a clone copies only the offset bytes.
 */
package de.obvitix.lookup2.parsers.impl.rich.lengths;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.api.rich.L2RichElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichExpression;
import de.obvitix.lookup2.parsers.api.rich.L2RichLength;
import de.obvitix.lookup2.parsers.api.streams.L2Chunk;
import de.obvitix.lookup2.parsers.impl.Messages;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueHelper;
import de.obvitix.lookup2.plugins.api.L2Exception;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

/**
 * Class to describe a length whose size is calculated by an expression.
 *
 */
public class LengthExpression extends AbstractRichLength<LengthExpressionTpl> {
    private static final CdoLogger LOGGER = new CdoLogger("Structure");



    public LengthExpression(L2RichElement<?> owner, LengthExpressionTpl template) {
        super(owner, template);
    }



    // **********************************************************************
    // Overriding


    @Override
    public L2Chunk sliceChunk(L2Chunk parentChunk, long offset, boolean optional) throws L2Exception {

        // The first offset bytes of the parent chunk are saved as this length's leading content;
        // the sub chunks below start at offsetLength().
        if (offset > 0) {
            super.setOffsetBytes(parentChunk.getBytes(0, (int) offset));
        }

        // The expression is instantiated again on every slice with the current context, so its
        // value reflects that context and not a cached result.
        L2RichExpression ex = getTemplate().getSizeEx().instantiate(getContext());
        long fixedWidth = ex.getValue().asLong();
        // A zero or negative result stops parsing with an L2Exception instead of producing an
        // empty chunk.
        if (fixedWidth < 1) {
            throw new L2Exception(Messages.getString("CALCULATED_LENGTH_TOO_SMALL"));
        }
        // Example: the expression yields 10 and only 6 bytes remain, so a 6-byte chunk is returned
        // instead of failing.
        if (parentChunk.remaining(offset) < fixedWidth) {
            long dataLength = parentChunk.remaining(offset);
            if (!optional) {
                // A warning is logged only for non-optional elements with at least one byte left;
                // in every case the shortened chunk is still returned.
                if (dataLength > 0) {
                    // The arguments are the start position as hex with a "0x" prefix, the expected
                    // size and the truncated size, for example 10 and 6.
                    LOGGER.warn(//
                            getContext().get(MTrimmedWindow.class).hashCode(),
                            getOwner().getTitle(), // source name
                            getOwner(), //
                            Messages.getString("EXTERNAL_LENGTH_TOO_SMALL_LENGTH_TRUNCATED"),
                            new String[] {
                                ValueHelper.longToHexString(parentChunk.getStartByte() + offset, null, "0x", null),
                                Long.toString(fixedWidth),
                                Long.toString(dataLength)
                            });
                }
            }
            return parentChunk.subChunk(offsetLength(), dataLength);

        }

        // Normal case: exactly the computed number of bytes.
        return parentChunk.subChunk(offsetLength(), fixedWidth);
    }



    @Override
    public L2Chunk refine(L2Chunk chunk) {
        return chunk;
    }



    @Override
    public L2RichLength<LengthExpressionTpl> cloneLength() {
        final LengthExpression clone = new LengthExpression(getOwner(), getTemplate());

        // Only the offset bytes carry over; the clone evaluates its expression again when it is
        // next sliced.
        clone.offsetBytes = offsetBytes;

        return clone;
    }

}
