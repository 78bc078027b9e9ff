/*
 * Scores a chunk as 1 when an expression evaluated on it equals a fixed value, and as 0 otherwise
 * or on error. testMatch instantiates the expression template against the parent's context and the
 * chunk, then compares the result with the stored match value. compareSet encodes the hierarchy,
 * the value length and the value's bytes as an int array. Equality and hashing consider only the
 * match value.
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

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

public class CheckExpressionMatch implements L2RichCheck {

	private static final CdoLogger LOGGER = new CdoLogger("Structure");

	/**
	 * Level value written into compareSet's first slot.
	 */
	private final int hierarchy;

	private final L2RichExpressionTpl checkEx;
	private final L2RichValue<?> matchValue;

	public CheckExpressionMatch(int hierarchy, L2RichExpressionTpl checkEx, L2RichValue<?> matchValue) {
		this.hierarchy = hierarchy;
		this.checkEx = checkEx;
		this.matchValue = matchValue;
	}

	public int getHierarchy() {
		return hierarchy;
	}

	public L2RichExpressionTpl getCheckExpression() {
		return checkEx;
	}

	public L2RichValue<?> getMatchValue() {
		return matchValue;
	}

	@Override
	public float testMatch(L2Chunk chunk, L2RichParentElement<?> parent) {
		// A fresh expression is instantiated for each test, bound to the parent's context and the
		// chunk being tested.
		L2RichExpression expression = checkEx.instantiate(parent.getContext(), chunk);
		try {
			return matchValue.equals(expression.getValue()) ? 1 : 0;
		} catch (L2Exception e) {
			// On an evaluation failure the error is logged against the hash of the parent's window
			// context variable, and the check scores 0.
			LOGGER.fatal(parent.getContextVariable(MTrimmedWindow.class).hashCode(), e.getLocalizedMessage(), e);
		}
		return 0;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((matchValue == null) ? 0 : matchValue.hashCode());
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
		CheckExpressionMatch other = (CheckExpressionMatch) obj;
		if (matchValue == null) {
			if (other.matchValue != null)
				return false;
		} else if (!matchValue.equals(other.matchValue))
			return false;
		return true;
	}

	@Override
	public int[] compareSet() {
		// Result layout is [hierarchy, length, unsigned bytes...]; for example hierarchy 1 with
		// bytes 0x4D, 0xFF gives [1, 2, 77, 255].
		byte[] matchArray = matchValue.asArray();
		int matchLen = matchArray.length;
		int[] result = new int[matchLen + 2];
		result[0] = hierarchy;
		result[1] = matchLen;
		for(int i=0; i<matchLen; i++) {
			// Masking with 0xFF keeps negative bytes as 0..255 instead of sign-extending them.
			result[i+2] = matchArray[i] & 0xFF;
		}
		return result;
	}

	@Override
	public String toString() {
		if(matchValue == null || matchValue.asArray() == null) {
			// Returns null rather than a string when there is no value or the value has no byte
			// array.
			return null;
		} else {
			return ValueHelper.bytesToHexString(matchValue.asArray(), null, "0x", null);
		}
	}

}
