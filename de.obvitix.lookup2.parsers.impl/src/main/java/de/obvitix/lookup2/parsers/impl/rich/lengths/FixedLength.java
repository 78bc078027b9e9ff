package de.obvitix.lookup2.parsers.impl.rich.lengths;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.api.rich.L2RichElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLength;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.api.streams.L2Chunk;
import de.obvitix.lookup2.parsers.impl.Messages;
import de.obvitix.lookup2.parsers.impl.rich.values.DoubleValue;
import de.obvitix.lookup2.parsers.impl.rich.values.LongValue;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueHelper;
import de.obvitix.lookup2.plugins.api.L2Exception;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

/**
 * Class to describe an internal fixed length. Typically it encapsulates leaf elements (values).
 *
 */
public class FixedLength extends AbstractRichLength<FixedLengthTpl> {
    /**
     * Shared by all instances; warnings carry the window hash code as first argument.
     */
    private static final CdoLogger LOGGER = new CdoLogger("Structure");

    protected static final String LENGTH_DESCRIPTION___FIXED_LENGTH = "LENGTH_DESCRIPTION___FIXED_LENGTH";



    /**
     * The fixed length, that was determined after slicing the stream according to this length via sliceChunk().
     */
    protected long fixedLength;



    public FixedLength(L2RichElement<?> owner, FixedLengthTpl template) {
        super(owner, template);
    }



    // **********************************************************************
    // Overriding


    /**
     * This method represents the initialization step of a length. It make the stream slice corresponding to the
     * length and return an appropriate Chunk object. If all relevant lengths were found, the Chunk specifies the data
     * without any pre- and suffix.<br>
     * If the length is a leaf (i.e. encapsulates a value), a data length can's be given. In this case 0 is returned a
     * the length.<br>
     * The offset parameter is used for parent elements to tell their children the length of the prefixing content.
     *
     * <p>
     * <b>Note:</b><br>
     * This method may modify the stream reading index - so now always commit the parse function to the user!
     * </p>
     *
     * @param parentChunk
     *            The chunk to slice a sub chunk from.
     * @param offset
     *            The offset inside the chunk is used so search for any ending tags.
     * @param optional
     *            Specifies whether the chunk represents an optional element. Derived implementations have to know that
     *            with e.g. {@link #verify(L2RichValue)} this information to remove some messages (eg. length mismatch).
     * @return The Chunk object or <code>null</code> if the length type could not handle the chunk.
     * @throws L2Exception
     *             If an IO error occurred.
     */
    @Override
    public L2Chunk sliceChunk(L2Chunk parentChunk, long offset, boolean optional) throws L2Exception {

        // The bytes before the offset are kept as offset bytes; the cast to int limits this prefix
        // to Integer.MAX_VALUE bytes.
        if (offset > 0) {
            super.setOffsetBytes(parentChunk.getBytes(0, (int) offset));
        }

        long fixedLen = getTemplate().getSize().asLong();
        // A size of zero or below cannot be sliced and ends parsing with an exception instead of a
        // silent empty chunk.
        if (fixedLen < 1) {
            throw new L2Exception(Messages.getString("GIVEN_FIXED_LENGTH_TOO_SMALL"));
        }
        // Truncates to what is left, e.g. size 8 with 5 bytes remaining gives a 5-byte chunk and a
        // warning naming 8 and 5.
        if (parentChunk.remaining(offset) < fixedLen) {
            fixedLength = parentChunk.remaining(offset);
            // Optional elements and an empty remainder are truncated without a warning.
            if (!optional) {
                if (fixedLength > 0) {
                    LOGGER.warn(//
                                getContext().get(MTrimmedWindow.class).hashCode(),
                                getOwner().getTitle(), // source name
                                getOwner(), //
                                Messages.getString("EXTERNAL_LENGTH_TOO_SMALL_LENGTH_TRUNCATED"),
                                new String[] {
                                    ValueHelper.longToHexString(parentChunk.getStartByte() + offset, null, "0x", null),
                                    Long.toString(fixedLen),
                                    Long.toString(fixedLength)
                                });
                }
            }

        } else {
            fixedLength = fixedLen;
        }

        // fixedLength is kept in the field because verify, getVerifyDiff and getDescription read
        // it after slicing.
        return parentChunk.subChunk(offsetLength(), fixedLength);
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



    public String verify(L2RichValue<?> value) {
        long length = value.getByteLength();
        // Numeric values may be shorter than the slot, so their length only has to be less than or
        // equal; every other value must match exactly.
        if (value instanceof LongValue || value instanceof DoubleValue) {
            return verify(length, VerifyOperator.LE, fixedLength);
        }
        return verify(length, VerifyOperator.EQ, fixedLength);
    }



    @Override
    public int getVerifyDiff(L2RichValue<?> value) {
        // Positive when the value is shorter than the slot, e.g. slot 4 and value 3 gives 1; the
        // cast to int truncates very large differences.
        return (int) (fixedLength - value.getByteLength());
    }



    @Override
    public L2RichLength<FixedLengthTpl> cloneLength() {
        final FixedLength clone = new FixedLength(getOwner(), getTemplate());

        // Copies the state set while slicing so the clone can verify without slicing again.
        clone.fixedLength = fixedLength;
        clone.offsetBytes = offsetBytes;

        return clone;
    }



    @Override
    public String getDescription() {
        return Messages.getString(LENGTH_DESCRIPTION___FIXED_LENGTH, fixedLength);
    }

}
