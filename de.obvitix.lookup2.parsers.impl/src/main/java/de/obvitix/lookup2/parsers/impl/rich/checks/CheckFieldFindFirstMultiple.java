/*
 * Scores how near the start of a byte window any of several patterns occurs in a chunk. The window
 * begins at a fixed offset and spans at most maxSteps positions. testMatch tries the match values
 * in array order and stops at the first full match, so the score reflects the first value that
 * matches anywhere, not the earliest position over all values. compareSet builds an ordering key
 * from the offset and the first match value, computed once in the constructor and cached. Equality
 * and hashing look only at the match values, not at offset or maxSteps.
 */
package de.obvitix.lookup2.parsers.impl.rich.checks;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.api.rich.L2RichCheck;
import de.obvitix.lookup2.parsers.api.rich.L2RichParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.api.streams.L2Chunk;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueHelper;
import de.obvitix.lookup2.plugins.api.L2Exception;

import java.util.Arrays;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

public class CheckFieldFindFirstMultiple implements L2RichCheck {

  private static final CdoLogger LOGGER = new CdoLogger("Structure");
  
  private final L2RichValue<?>[] matchValues;
  private final int offset;
  private final int maxSteps;
  private final int[] compareValue;
  
  /**
   * Starts the search window at the chunk's first byte.
   */
  public CheckFieldFindFirstMultiple(int maxSteps, L2RichValue<?>... matchValues) {
    this(0, maxSteps, matchValues);
  }
  
  public CheckFieldFindFirstMultiple(int offset, int maxSteps, L2RichValue<?>... matchValues) {
    this.offset = offset;
    this.maxSteps = maxSteps;
    this.matchValues = matchValues;
    // compareValue is still null when this runs, so compareSet builds a fresh key instead of
    // returning the cache.
    this.compareValue = compareSet();
  }

  public L2RichValue<?>[] getMatchValues() {
    return matchValues;
  }

  public int getOffset() {
    return offset;
  }
  
  public int getMaxSteps() {
    return maxSteps;
  }
  
  @Override
  public float testMatch(L2Chunk chunk, final L2RichParentElement<?> parent) {
    try {
      byte[] chunkArray = chunk.getBytes();
      int foundPos = -1;
      //The first hit of any match value ends the search
      search:
      for (L2RichValue<?> matchValue : matchValues) {
        byte[] searchArray = matchValue.asArray();
        // The bound uses the smaller of maxSteps and the chunk extent past the offset, less the
        // pattern length, so a pattern ending exactly at the bound is not tried.
        for (int base=0; base<Math.min(maxSteps, (int) chunk.getExtent()-offset)-searchArray.length; base++) {
          boolean found = true;
          // Every byte is compared even after a mismatch; found stays false once any byte differs.
          for (int i=0; i<searchArray.length; i++) {
           if (chunkArray[offset+base+i] != searchArray[i]) {
              //Mismatch
              found = false;
            }
          }
          //If match was not broken
          if (found){
            // The score is (maxSteps - base) / maxSteps: with maxSteps 10 a hit at base 0 scores
            // 1.0, a hit at base 2 scores 0.8, and no hit scores 0.
            foundPos = base;
            break search;
          }
        }
      }
      //Is found return percentage of position found
      return foundPos > -1 ? (float) (maxSteps - foundPos) / maxSteps : 0;
    } catch (L2Exception e) {
      // An L2Exception from the try block is logged under the hash code of the parent's
      // MTrimmedWindow context variable, and the check then scores 0.
      LOGGER.fatal(parent.getContextVariable(MTrimmedWindow.class).hashCode(), e.getLocalizedMessage(), e);
    }
    return 0;
  }
  
  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    result = prime * result + ((matchValues == null) ? 0 : Arrays.deepHashCode(matchValues));
    return result;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) return true;
    if (obj == null) return false;
    if (getClass() != obj.getClass()) return false;
    CheckFieldFindFirstMultiple other = (CheckFieldFindFirstMultiple) obj;
    if (matchValues == null) {
      if (other.matchValues == null) {
        return true;
      } else {
        return false;
      }
    } else {
      //Compare Values
      return Arrays.deepEquals(matchValues, other.matchValues);
    }
  }

  @Override
  public int[] compareSet() {
    if (compareValue != null) {
      return compareValue;
    } else {
      //Offset, length, then the bytes of the first match value
      byte[] matchArray = matchValues[0].asArray();
      // Needs at least one match value, since only matchValues[0] goes into the key.
      int matchLen = matchArray.length;
      int[] result = new int[matchLen+2];
      result[0] = offset;
      result[1] = matchLen;
      for (int i=0; i<matchLen; i++) {
        // Masking keeps each byte in 0..255 so Arrays.compare orders bytes as unsigned; a byte of
        // -1 becomes 255.
        result[i+2] = matchArray[i] & 0xFF;
      }
      return result;
    }
  }
  
  @Override
  public String toString() {
    // Each value's hex text is followed by ", "; null is returned when there are no values or the
    // first has no byte array.
    if (matchValues != null && matchValues[0].asArray() != null) {
      StringBuilder sb = new StringBuilder();
      for (L2RichValue<?> matchValue : matchValues) {
        sb.append(ValueHelper.bytesToHexString(matchValue.asArray(), null, "0x", null) + ", ");
      }
      return sb.toString();
    } else {
      return null;
    }
  }

}
