package de.obvitix.lookup2.parsers.impl.rich.lengths;

import de.obvitix.lookup2.parsers.api.rich.L2RichElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLength;
import de.obvitix.lookup2.parsers.api.streams.L2Chunk;
import de.obvitix.lookup2.parsers.impl.Messages;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueHelper;
import de.obvitix.lookup2.plugins.api.L2Exception;

import java.util.Arrays;

/**
 * Length based on an optional leading and an optional trailing delimiter.
 * The delimiters must not occur in between.
 * <p>
 * Both delimiters are optional. If a leading delimiter is set but the chunk
 * which is decorated with this {@link L2RichLength} does not start with this delimiters array,
 * an exception will occur.
 * <p>
 * If there is a trailing frameDelimiterBytes specified, then it will be searched for after the offset bytes.
 * When starting this trailing delimiter search at the position before the last leading delimiter byte
 * offset, we should always find the first hit, as the leading delimiter must
 * not be in this area. When just searching along a byte stream, there is no assurance that
 * the leading trailer is contained directly before the data.
 * <p>
 * When there is no leading frameDelimiterBytes, there may be no data and thus length of 0.
 * <p>
 * If there is a leading delimiter but no trailing delimiter,
 * then the next occurrence of the leading delimiter is used to determine the length.
 */
public class DelimitedLengthEarly extends AbstractRichLength<DelimitedLengthEarlyTpl> {

    protected byte[] prefix;
    protected boolean prefixFound;
    protected byte[] postfix;
    protected boolean postfixFound;

    public DelimitedLengthEarly(L2RichElement<?> owner, DelimitedLengthEarlyTpl template) {
        super(owner, template);
    }

    @Override
    public L2Chunk sliceChunk(L2Chunk parentChunk, long offset, boolean optional) throws L2Exception {

        // The bytes before the frame are stored as offset bytes, and later searches start after
        // them. With offset 0 any earlier offset bytes stay as they were.
        if (offset > 0) {
            // There may be bytes before the framing bytes.
            super.setOffsetBytes(parentChunk.getBytes(0, (int) offset));
        }

        // Starts as everything after the offset, then is narrowed by the prefix and postfix checks
        // below.
        long frameLength = parentChunk.remaining(offset);

        if (getTemplate().getLeadingBytes() != null) {

            this.prefix = getTemplate().getLeadingBytes().asArray();
            this.prefixFound = false;

            // A null or empty prefix means no leading delimiter. The result is then prefixFound
            // false, so headLength is 0.
            if (this.prefix != null && this.prefix.length > 0) {

                long foundPos = parentChunk.find(offset, this.prefix);
                if (foundPos < 0) {
                    throw new L2Exception(Messages.getString("EXPECTED_LEADING_DELIMITER_NOT_FOUND").replace("%1", ValueHelper.bytesToHexString(this.prefix, null, "0x", null)));
                }
                // The prefix must start exactly at the offset. With offset 2, a hit at 2 passes,
                // while a hit at 3 throws.
                if (foundPos - offset > 0) {
                    // Having bytes between the offset bytes and the leading delimiter bytes is a conflict with the
                    // objective of this implementation: we shall have an offset (e.g. a tag) which marks the beginning
                    // and ends at the beginning of the leading delimiter. Having bytes between them may just be ignored
                    // or reveal an errorneous situation, e.g. with messing up offset and prefix checks.
                    throw new L2Exception(Messages.getString("LEADING_DELIMITER_NOT_FOUND_AT_DESIRED_POSITION")
                            .replace("%1", ValueHelper.bytesToHexString(this.prefix, null, "0x", null))
                            .replace("%2", ValueHelper.longToHexString(parentChunk.getStartByte() + offset, null, "0x", null))
                            .replace("%3", ValueHelper.longToHexString(parentChunk.getStartByte() + offset + foundPos, null, "0x", null)));
                }

                this.prefixFound = true;
                // For example, with offset 2 and a 2-byte prefix, frameLength becomes remaining(2)
                // minus 2.
                frameLength -= this.prefix.length;

            }
        }

        if (getTemplate().getTrailingBytes() != null) {

            this.postfix = getTemplate().getTrailingBytes().asArray();
            this.postfixFound = false;

            if (this.postfix != null && this.postfix.length > 0) {

                // Search postfix after offset
                long foundPos = parentChunk.find(offsetLength() + headLength(), this.postfix);
                // Without a postfix the frame runs to the end of the parent chunk, measured from
                // the offset.
                if (foundPos < 0) {
                    frameLength = parentChunk.remaining(offsetLength());
                } else {
                    this.postfixFound = true;
                    // The length counts from the end of the offset, so it includes the prefix and
                    // stops before the postfix. For example, offset 2 and a postfix at 10 give 8.
                    frameLength = foundPos - this.offsetLength();
                }

            }
        }

        // This covers an optional trailer that is absent: a second occurrence of the prefix ends
        // the frame. If it is not found, the frame length stays as computed above.
        if (this.prefixFound && !this.postfixFound) {
            // Have no postfix: try to find next occurence of leading frame delimiter bytes - this covers the case
            // that a postfix is optional and missing.
            long foundPos = parentChunk.find(offsetLength() + this.prefix.length, this.prefix);
            if (foundPos > 0) {
                frameLength = foundPos - this.offsetLength();
            }
        }

        return parentChunk.subChunk(offsetLength(), frameLength);
    }

    @Override
    public L2Chunk refine(L2Chunk chunk) {
        return chunk;
    }

    @Override
    public long headLength() {
        // This is non-zero only after sliceChunk has found the prefix.
        return prefixFound ? prefix.length : 0;
    }

    @Override
    public long tailLength() {
        // The template can exclude the trailer from the length even when it was found, though
        // tailBytes still returns it.
        return getTemplate().isExcludeTrailer() ? 0 : (postfixFound ? postfix.length : 0);
    }

    @Override
    public byte[] headBytes() {
        return (prefix != null) ? prefix : new byte[0];
    }

    @Override
    public byte[] tailBytes() {
        return (postfix != null) ? postfix : new byte[0];
    }

    public byte[] getPrefix() {
        return prefix;
    }

    public byte[] getPostfix() {
        return postfix;
    }

    @Override
    public L2RichLength<DelimitedLengthEarlyTpl> cloneLength() {
        DelimitedLengthEarly clone = new DelimitedLengthEarly(getOwner(), getTemplate());
        // The delimiter arrays are copied, so changing a clone's prefix or postfix leaves the
        // original untouched.
        clone.postfix = this.postfix != null ? Arrays.copyOf(this.postfix, this.postfix.length) : null;
        clone.postfixFound = this.postfixFound;
        clone.prefix = this.prefix != null ? Arrays.copyOf(this.prefix, this.prefix.length) : null;
        clone.prefixFound = this.prefixFound;
        // The offset bytes are not copied, so the clone and the original share that array.
        clone.offsetBytes = this.offsetBytes;
        return clone;
    }

}
