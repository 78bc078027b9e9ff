/*
 * Scores a chunk as 1 when an expression evaluated on it equals any of several candidate values,
 * and as 0 when none match or evaluation fails. testMatch builds the expression from the parent's
 * context and the chunk, then tries the candidates in array order and stops at the first equal
 * one. compareSet encodes only the first candidate, as hierarchy, length and unsigned bytes.
 * Equality and hashing compare the candidate arrays element by element and ignore hierarchy and
 * expression.
 */
package de.obvitix.lookup2.parsers.impl.rich.checks;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.api.rich.L2RichCheck;
import de.obvitix.lookup2.parsers.api.rich.L2RichExpression;
import de.obvitix.lookup2.parsers.api.rich.L2RichExpressionTpl;
import de.obvitix.lookup2.parsers.api.rich.L2RichParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.api.streams.L2Chunk;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueHelper;
import de.obvitix.lookup2.plugins.api.L2Exception;

import java.util.Arrays;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

public class CheckExpressionMatchMultiple implements L2RichCheck {

	private static final CdoLogger LOGGER = new CdoLogger("Structure");

	private final int hierarchy;

	private final L2RichExpressionTpl checkEx;
	/**
	 * Varargs array that is stored as given; compareSet and toString read index 0, so at least one
	 * value is expected.
	 */
	private final L2RichValue<?>[] matchValues;

	public CheckExpressionMatchMultiple(int hierarchy, L2RichExpressionTpl checkEx, L2RichValue<?>... matchValues) {
		this.hierarchy = hierarchy;
		this.checkEx = checkEx;
		this.matchValues = matchValues;
	}

	public int getHierarchy() {
		return hierarchy;
	}

	public L2RichExpressionTpl getCheckExpression() {
		return checkEx;
	}

	public L2RichValue<?>[] getMatchValues() {
		return matchValues;
	}

	@Override
	public float testMatch(L2Chunk chunk, L2RichParentElement<?> parent) {
		L2RichExpression expression = checkEx.instantiate(parent.getContext(), chunk);
		try {
			// The expression value is fetched again for each candidate; an empty array falls
			// through to 0.
			for(L2RichValue<?> candidate : matchValues) {
				if(candidate.equals(expression.getValue())) {
					return 1f;
				}
			}
			return 0f;
		} catch (L2Exception e) {
			// A failure in getValue is logged against the hash of the parent's window context
			// variable, and the check scores 0.
			LOGGER.fatal(parent.getContextVariable(MTrimmedWindow.class).hashCode(), e.getLocalizedMessage(), e);
		}
		return 0f;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// deepHashCode and deepEquals keep candidate order significant: the same values in a
		// different order compare as unequal.
		result = prime * result + ((matchValues == null) ? 0 : Arrays.deepHashCode(matchValues));
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		CheckExpressionMatchMultiple other = (CheckExpressionMatchMultiple) obj;
		if (matchValues == null) {
			if (other.matchValues != null)
				return false;
		} else if(!Arrays.deepEquals(matchValues, other.matchValues))
			return false;
		return true;
	}


	@Override
	public int[] compareSet() {
		// use first value for comparison!
		byte[] matchArray = matchValues[0].asArray();
		// For example hierarchy 2 with a first value 0x01, 0x80 gives [2, 2, 1, 128]; the
		// remaining candidates do not affect the result.
		int matchLen = matchArray.length;
		int[] result = new int[matchLen + 2];
		result[0] = hierarchy;
		result[1] = matchLen;
		for(int i=0; i<matchLen; i++) {
			result[i+2] = matchArray[i] & 0xFF;
		}
		return result;
	}

	@Override
	public String toString() {
		// Null is returned when the array is null or the first candidate has no bytes; otherwise
		// every candidate is listed, each followed by ", ", including the last.
		if(matchValues == null || matchValues[0].asArray() == null) {
			return null;
		} else {
			StringBuilder sb = new StringBuilder();
			for(L2RichValue<?> candidate : matchValues) {
				sb.append(ValueHelper.bytesToHexString(candidate.asArray(), null, "0x", null)+", ");
			}
			return sb.toString();
		}
	}

}
