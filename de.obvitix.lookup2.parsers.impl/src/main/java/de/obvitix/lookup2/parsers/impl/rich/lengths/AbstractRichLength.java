package de.obvitix.lookup2.parsers.impl.rich.lengths;

import de.obvitix.lookup2.parsers.api.L2Context;
import de.obvitix.lookup2.parsers.api.L2Element;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.L2TreeIterator;
import de.obvitix.lookup2.parsers.api.L2Tuple;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.api.Messages;
import de.obvitix.lookup2.parsers.api.rich.L2RichElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLength;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;

/**
 * Base for rich lengths. It has no head or tail by default, and it has offset bytes only once a
 * subclass sets them.
 */
public abstract class AbstractRichLength<L2T extends L2RichLengthTpl<?>> implements L2RichLength<L2T> {

    /**
     * Comparison used by verify. The op text is kept alongside each constant for display.
     */
    protected enum VerifyOperator {
        LT("<"), LE("<="), EQ("=="), GT(">"), GE(">=");

        String op;

        VerifyOperator(String op) {
            this.op = op;
        }

        public boolean apply(long leftOperand, long rightOperand) {
            boolean value;
            switch (this) {
                case LT:
                    value = leftOperand < rightOperand;
                    break;
                case LE:
                    value = leftOperand <= rightOperand;
                    break;
                case EQ:
                    value = leftOperand == rightOperand;
                    break;
                case GT:
                    value = leftOperand > rightOperand;
                    break;
                case GE:
                    value = leftOperand >= rightOperand;
                    break;
                // Every constant is handled above, so this branch is reached only if a constant is
                // added without a case.
                default:
                    value = false;
            }
            return value;
        }
    }

    private final L2RichElement<?> owner;
    private final L2T template;
    /**
     * Bytes that come before the framed data. Null means there is no offset, and null is reported
     * as length 0 and an empty array.
     */
    protected byte[] offsetBytes;

    public AbstractRichLength(L2RichElement<?> owner, L2T template) {
        this.owner = owner;
        this.template = template;
    }

    public L2RichElement<?> getOwner() {
        return owner;
    }

    public L2Context getContext() {
        return owner.getContext();
    }

    @Override
    public L2T getTemplate() {
        return this.template;
    }

    /**
     * Returns null when the comparison holds. Otherwise it returns a message reporting the
     * expected and actual lengths. For example, actual 5 with GE and expected 8 yields a message
     * with "8" and "5".
     */
    protected String verify(long actualLength, VerifyOperator operator, long expectedLength) {
        return operator.apply(actualLength, expectedLength) ? null :
                Messages.getString("ERROR_MESSAGE___EXPECTED_LENGTH_BUT_IS___2_ARGS",
                        new Object[]{"" + expectedLength, "" + actualLength});
    }

    @Override
    public long offsetLength() {
        // Null and an empty array both give 0, so callers need not tell them apart.
        return ( offsetBytes != null ? offsetBytes.length : 0 );
    }

    @Override
    public long headLength() {
        return 0;
    }

    @Override
    public long tailLength() {
        return 0;
    }

    @Override
    public byte[] offsetBytes() {
        return ( offsetBytes != null ? offsetBytes : new byte[0] );
    }

    protected void setOffsetBytes(byte[] offsetBytes) {
        this.offsetBytes = offsetBytes;
    }

    @Override
    public byte[] headBytes() {
        return new byte[0];
    }

    @Override
    public byte[] tailBytes() {
        return new byte[0];
    }

    public long getOwnerElementLength(boolean includeHeadOffsetLengths, boolean recomputeLength) {
        return getOwnerElementLength(includeHeadOffsetLengths, recomputeLength, false);
    }

    /**
     * Sums the owner's subtree only when it is marked CHANGED or a recompute is forced. Otherwise
     * it trusts the owner's existing chunk extent plus this length's own head, offset and tail.
     */
    public long getOwnerElementLength(boolean includeHeadOffsetTailLengths, boolean recomputeLength, boolean considerTopLengthFieldLength) {

        L2RichElement<?> element = getOwner();
        int result = 0;

        // Each descendant adds its head and offset, plus its chunk's extent if it is a leaf or a
        // childless parent. Parents with children are covered by their children, so nothing is
        // counted twice.
        if (element.markerIsSet(Marker.CHANGED) || recomputeLength) {

            L2TreeIterator it = element.getIterator();
            while (it.hasNext()) {

                L2Element descendant = (L2Element) ((L2Tuple.Tuple) it.next()).first;
                if (descendant instanceof L2RichElement) {

                    L2RichLength<?> lengthOfDescendant = ((L2RichElement<?>) descendant).getLength();
                    if (lengthOfDescendant instanceof L2RichLength) {

                        // As we're starting at owner element, we must
                        // skip head, offset and tail of descendent length.
                        // For the own length only, we want to consider it fully.
                        if (includeHeadOffsetTailLengths || lengthOfDescendant != this) {
                            // Only this length's own entry takes the length-field correction and
                            // the tail. Other descendants add just their head and offset.
                            result += (lengthOfDescendant == this ? this.getHeadOffsetTailLength(lengthOfDescendant, true, considerTopLengthFieldLength)
                                    : lengthOfDescendant.getHeadOffsetLength());
                        }

                        // A childless parent counts as a leaf. A missing chunk adds 0.
                        if ( !( descendant instanceof L2ParentElement ) || ( (L2ParentElement) descendant ).getChildren().isEmpty() ) {
                            // A leaf or parent without children gives its chunk's extent,
                            // else it is already handled by noting it's children.
                            result += ( descendant.getChunk() == null ? 0 : descendant.getChunk().getExtent() );
                        }

                    }
                    else {
                        // Descendant w/o Rich length gives all its bytes.
                        result += ( descendant.getChunk() == null ? 0 : descendant.getChunk().getExtent() );
                    }

                }
                else {
                    // all other elements give their chunk's extent.
                    result += ( descendant.getChunk() == null ? 0 : descendant.getChunk().getExtent() );
                }
            }

        }
        else {
            // Get old length... TODO where is (or was?) top-level-length-length removed from total length???
            return getHeadOffsetTailLength(this, includeHeadOffsetTailLengths, considerTopLengthFieldLength)
                    + (element.getChunk() == null ? 0 : element.getChunk().getExtent());

        }

        return result;
    }

    /**
     * Evaluates the defaults of excluding head, offset and tail lengths of elements contained
     * in an outer element (started w/ the total including everything below).
     * Optionally determines if a given {@link LengthFieldLengthTpl} does not have the
     * flag "included" set, and thus has, in it's ownership, defaults for lengths outside
     * of it's own element to be included.
     */
    protected long getHeadOffsetTailLength(L2RichLength<?> length, boolean includeHeadOffsetLengths, boolean considerTopLengthFieldLength) {

        if ( ! includeHeadOffsetLengths ) {
            return 0;
        }

        // Special:
        // When we're returning to an upper element starting at length descendant...
        // In case there is a length field length not included in the length, this must
        // be subtracted.
        int lengthFieldLength = 0;
        L2RichLengthTpl<?> template;
        // The assignment inside the condition runs only when considerTopLengthFieldLength is true.
        // The cast below relies on templates of type LengthFieldLengthTpl belonging to a
        // LengthFieldLength.
        if ( considerTopLengthFieldLength && ( template = length.getTemplate() ) instanceof LengthFieldLengthTpl ) {

            LengthFieldLengthTpl lengthTpl = (LengthFieldLengthTpl) template;
            if ( ! lengthTpl.isIncluded() ) {
                // A length field that is not included in its own value is removed from the sum.
                // For example, head and offset 4, tail 0 and a 2-byte field give 2.
                lengthFieldLength = ( (LengthFieldLength) length ).getLengthFieldLength();
            }

        }

        // The result can fall below the sum of head, offset and tail when a length field is
        // subtracted.
        return length.getHeadOffsetLength() + length.tailLength() - lengthFieldLength;

    }
}
