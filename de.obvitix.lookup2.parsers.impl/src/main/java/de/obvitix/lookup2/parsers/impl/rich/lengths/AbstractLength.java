/*
 * Base for a length descriptor tied to one owner element and its template, which checks a stored
 * length against one recomputed from the element tree. The owner's length comes either from
 * walking its tree iterator, summing each rich element's head, offset and tail plus the data
 * length of non-parent elements, or from a single chunk extent. The stored-length check decodes
 * the original length bytes and compares them with that recomputed length. The defaults report no
 * head bytes and empty length bytes, so nothing counts as changed or incorrect unless a subclass
 * overrides them.
 */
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
import de.obvitix.lookup2.parsers.impl.rich.values.ValueHelper;

import java.util.Arrays;

public abstract class AbstractLength<L2T extends L2RichLengthTpl<?>> implements L2RichLength<L2T>
{
	private final L2RichElement<?> owner;
	private final L2T template;

	/**
	 * Comparison used by verify, applied with the actual length as the left operand.
	 */
	protected static enum VerifyOperator
	{
		LT("<"),
		LE("<="),
		EQ("=="),
		GT(">"),
		GE(">=");

		String op;

		private VerifyOperator(String op)
		{
			this.op = op;
		}

		public boolean apply(long leftOperand, long rightOperand)
		{
			boolean result;
			switch (this)
			{
				case LT:
					result = leftOperand < rightOperand;
					break;
				case LE:
					result = leftOperand <= rightOperand;
					break;
				case EQ:
					result = leftOperand == rightOperand;
					break;
				case GT:
					result = leftOperand > rightOperand;
					break;
				case GE:
					result = leftOperand >= rightOperand;
					break;
				default:
					result = false;
			}
			return result;
		}
	}

	public AbstractLength(L2RichElement<?> owner, L2T template)
	{
		this.owner = owner;
		this.template = template;
	}

	public L2RichElement<?> getOwner()
	{
		return owner;
	}

	public L2Context getContext()
	{
		return owner.getContext();
	}

	@Override
	public L2T getTemplate()
	{
		return template;
	}

	/**
	 * Returns null when the comparison holds; otherwise a localized message with the expected
	 * length first and the actual length second.
	 */
	protected String verify(long actualLength, VerifyOperator operator, long expectedLength)
	{
		return operator.apply(actualLength, expectedLength) ? null
				: Messages.getString("ERROR_MESSAGE___EXPECTED_LENGTH_BUT_IS___2_ARGS", new Object[]
				{ "" + expectedLength, "" + actualLength });
	}

	public int headBytesLength()
	{
		return 0;
	}

	public byte[] lengthBytes()
	{
		return new byte[0];
	}

	public byte[] originalLengthBytes()
	{
		return new byte[0];
	}

	/**
	 * With the default empty arrays on both sides this is false.
	 */
	public boolean lengthBytesChanged()
	{
		byte[] lengthBytes = lengthBytes();
		byte[] originalLengthBytes = originalLengthBytes();
		return !Arrays.equals(lengthBytes, originalLengthBytes);
	}

	/**
	 * Discards the two lengths and keeps only the verdict.
	 */
	public boolean originalLengthBytesIncorrect()
	{
		return originalLengthBytesIncorrect(new long[2]);
	}

	/**
	 * Fills the array with the decoded and the recomputed length, so callers can report both; an
	 * empty original byte array leaves it untouched and returns false.
	 */
	protected boolean originalLengthBytesIncorrect(long[] originalAndCurrentLength)
	{
		byte[] originalLengthBytes = originalLengthBytes();
		if (originalLengthBytes.length != 0)
		{
			long originalLength = ValueHelper.bytesToLong(originalLengthBytes, true);
			long currentLength = getOwnerElementLength(true, true);
			// Removes head bytes other than the length field itself: for a 6-byte head with a
			// 4-byte field, 2 bytes come off, so a recomputed 106 is compared against the stored
			// value as 104.
			int headerBytesLength = this.headBytesLength() - originalLengthBytes.length;
			currentLength -= headerBytesLength;
			originalAndCurrentLength[0] = originalLength;
			originalAndCurrentLength[1] = currentLength;
			if (originalLength != currentLength)
			{
				return true;
			}
			return false;
		}
		return false;
	}

	public long getOwnerElementLength(boolean includeHeadOffsetAndTailLengths, boolean recomputeLength)
	{
		L2Element element = getOwner();
		// A changed element or an explicit request forces a walk over the iterator; otherwise the
		// cached chunk extent is used.
		if (element.markerIsSet(Marker.CHANGED) || recomputeLength)
		{
			int result = 0;
			L2TreeIterator it = element.getIterator();
			while (it.hasNext())
			{
				element = (L2Element) ((L2Tuple.Tuple) it.next()).first;
				if (element instanceof L2RichElement<?>)
				{
					L2RichElement<?> richElement = (L2RichElement<?>) element;
					L2RichLength<?> length = richElement.getLength();
					if (length instanceof L2RichLength)
					{
						L2RichLength<?> typedLength = (L2RichLength<?>) length;
						// When head, offset and tail are excluded, only this descriptor's own part
						// is skipped; those of other elements are still added.
						if (includeHeadOffsetAndTailLengths || typedLength != this)
						{
							result += typedLength.getHeadOffsetTailLength();
						}
						// Parent elements contribute only their head, offset and tail, not their
						// data length.
						if (!(element instanceof L2ParentElement))
						{
							result += typedLength.dataLength();
						}
					}
					else
					{
						// Elements without a rich length count with their raw chunk extent.
						result += element.getChunk().getExtent();
					}
				}
				else
				{
					result += element.getChunk().getExtent();
				}
			}
			return result;
		}
		else
		{
			if (element instanceof L2RichElement<?>)
			{
				L2RichElement<?> richElement = (L2RichElement<?>) element;
				L2RichLength<?> length = richElement.getLength();
				if (length instanceof L2RichLength)
				{
					L2RichLength<?> typedLength = (L2RichLength<?>) length;
					long headOffsetTail = includeHeadOffsetAndTailLengths ? typedLength.getHeadOffsetTailLength() : 0;
					return headOffsetTail + element.getChunk().getExtent();
				}
				return element.getChunk().getExtent();
			}
			return element.getChunk().getExtent();
		}
	}

	@Override
	public long getHeadOffsetTailLength()
	{
		return headLength() + offsetLength() + tailLength();
	}
}
