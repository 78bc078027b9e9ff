/*
 * Scores a chunk by how early a byte pattern occurs in it, searching from a fixed offset for at
 * most maxSteps positions. testMatch returns (maxSteps - position) / maxSteps for the first hit
 * and 0 when the pattern does not occur or reading fails, so an earlier hit scores higher.
 * compareSet encodes the offset, the pattern length and the pattern's unsigned bytes; the
 * constructor computes this once and caches it. Equality and hashing consider only the match
 * value.
 */
package de.obvitix.lookup2.parsers.impl.rich.checks;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.api.rich.L2RichCheck;
import de.obvitix.lookup2.parsers.api.rich.L2RichParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.api.streams.L2Chunk;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueHelper;
import de.obvitix.lookup2.plugins.api.L2Exception;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

public class CheckFieldFindFirst implements L2RichCheck {

	private static final CdoLogger LOGGER = new CdoLogger("Structure");

	private final L2RichValue<?> matchValue;
	private final int offset, maxSteps;
	/**
	 * Cached by the constructor: compareSet sees null while the constructor is still running,
	 * builds the array, and returns this cached copy afterwards.
	 */
	private final int[] compareValue;

	public CheckFieldFindFirst(int maxSteps, L2RichValue<?> matchValue) {
		// Starts the search at byte 0 of the chunk.
		this(0, maxSteps, matchValue);
	}

	public CheckFieldFindFirst(int offset, int maxSteps, L2RichValue<?> matchValue) {
		this.offset = offset;
		this.maxSteps = maxSteps;
		this.matchValue = matchValue;
		this.compareValue = compareSet();
	}

	public L2RichValue<?> getMatchValue() {
		return matchValue;
	}

	public int getOffset() {
		return offset;
	}

	public int getMaxSteps() {
		return maxSteps;
	}

	@Override
	public float testMatch(L2Chunk chunk, L2RichParentElement<?> parent) {
		try {
			byte[] chunkArray = chunk.getBytes();
			byte[] searchArray = matchValue.asArray();
			int foundPos = -1;
			boolean found;
			search:
			for(int i=0; i<=Math.min(this.maxSteps,chunk.getExtent()-this.offset)-searchArray.length; i++) {
				found = true;
				for(int j = 0; j<searchArray.length; j++) {
					// Positions are relative to the offset, so chunk byte offset + i + j is
					// compared with pattern byte j.
					if(chunkArray[this.offset+i+j] != searchArray[j]) {
						found = false;
					}
				}
				if(found) {
					foundPos = i;
					break search;
				}
			}
			// For example maxSteps 10 and a hit at i = 4 gives 0.6, a hit at i = 0 gives 1.0, and
			// no hit gives 0.
			return foundPos > -1 ? (float)(this.maxSteps-foundPos)/(float)this.maxSteps : 0;
		} catch (L2Exception e) {
			// A read failure is logged twice, once with the window context variable's hash and
			// once without it, and the check scores 0.
			LOGGER.fatal(parent.getContextVariable(MTrimmedWindow.class).hashCode(), e.getLocalizedMessage(), e);
			LOGGER.fatal(e.getLocalizedMessage(), e);
		}
		return 0;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Offset and maxSteps are ignored, so checks for the same pattern are equal even when they
		// search different ranges.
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
		CheckFieldFindFirst other = (CheckFieldFindFirst) obj;
		if (matchValue == null) {
			if (other.matchValue != null)
				return false;
		} else if (!matchValue.equals(other.matchValue))
			return false;
		return true;
	}

	@Override
	public int[] compareSet() {
		if(compareValue != null) {
			return compareValue;
		} else {
			byte[] matchArray = matchValue.asArray();
			int matchLen = matchArray.length;
			int[] result = new int[matchLen + 2];
			// Unlike the expression checks, the first slot holds the search offset rather than a
			// hierarchy level.
			result[0] = offset;
			result[1] = matchLen;
			for(int i=0; i<matchLen; i++) {
				result[i+2] = matchArray[i] & 0xFF;
			}
			return result;
		}
	}

	@Override
	public String toString() {
		if(matchValue == null || matchValue.asArray() == null) {
			return null;
		} else {
			return ValueHelper.bytesToHexString(matchValue.asArray(), null, "0x", null);
		}
	}

}
