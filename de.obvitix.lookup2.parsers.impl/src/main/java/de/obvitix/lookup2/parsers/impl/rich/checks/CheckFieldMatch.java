/*
 * Tests whether a field read from a chunk at a fixed offset equals one expected value, scoring 1
 * for equal and 0 otherwise. testMatch instantiates the field template for the parent, runs its
 * before-read, read and after-read steps, and compares the field's resulting value with the match
 * value. compareSet uses the same key layout as the multiple-value find check (offset, length,
 * unsigned bytes), so fingerprints can order both kinds of check together. Equality and hashing
 * use only the match value, so checks that differ only in field or offset compare equal.
 */
package de.obvitix.lookup2.parsers.impl.rich.checks;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.api.rich.L2RichCheck;
import de.obvitix.lookup2.parsers.api.rich.L2RichParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.api.streams.L2Chunk;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueHelper;
import de.obvitix.lookup2.plugins.api.L2Exception;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

public class CheckFieldMatch implements L2RichCheck {

  private static final CdoLogger LOGGER = new CdoLogger("Structure");
  
  private final RichFieldTpl checkField;
  private final L2RichValue<?> matchValue;
  private final int offset;
  private final int[] compareValue;
  
  /**
   * Reads the field from the chunk's first byte.
   */
  public CheckFieldMatch(RichFieldTpl checkField, L2RichValue<?> matchValue) {
    this(0, checkField, matchValue);
  }
  
  public CheckFieldMatch(int offset, RichFieldTpl checkField, L2RichValue<?> matchValue) {
    this.offset = offset;
    this.checkField = checkField;
    this.matchValue = matchValue;
    //Create compare value
    this.compareValue = compareSet();
  }

  public RichFieldTpl getCheckField() {
    return checkField;
  }

  public L2RichValue<?> getMatchValue() {
    return matchValue;
  }

  public int getOffset() {
    return offset;
  }
  
  @Override
  public float testMatch(L2Chunk chunk, final L2RichParentElement<?> parent) {
    // The field is instantiated against the parent on every call to testMatch.
    RichField field = checkField.instantiate(parent);
    try {
      boolean proceed = field.beforeRead();
      // Each step runs only if the previous one returned true; the comparison below does not
      // consult the flag.
      if (proceed) {
        proceed = field.read(false, chunk, offset, true, null);
        if (proceed) {
          proceed = field.afterRead();
        }
      }
      return matchValue.equals(field.getValue()) ? 1 : 0;
    } catch (L2Exception e) {
      // Logged under the hash code of the parent's MTrimmedWindow context variable; the check then
      // scores 0.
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
    if (this == obj) return true;
    if (obj == null) return false;
    if (getClass() != obj.getClass()) return false;
    CheckFieldMatch other = (CheckFieldMatch) obj;
    if (matchValue == null) {
      if (other.matchValue == null) {
        return true;
      } else {
        return false;
      }
    } else {
      //Compare matchvalue
      return matchValue.equals(other.matchValue);
    }
  }

  @Override
  public int[] compareSet() {
    if (compareValue != null) {
      return compareValue;
    } else {
      //Offset, length, then the bytes of the match value
      byte[] matchArray = matchValue.asArray();
      int matchLen = matchArray.length;
      int[] result = new int[matchLen+2];
      result[0] = offset;
      result[1] = matchLen;
      for (int i=0; i<matchLen; i++) {
        // Masking keeps each byte in 0..255, so 0x80 sorts above 0x7F in Arrays.compare.
        result[i+2] = matchArray[i] & 0xFF;
      }
      return result;
    }
  }
  
  @Override
  public String toString() {
    if (matchValue != null && matchValue.asArray() != null) {
      // Only the match value is shown; the field and offset do not appear.
      return ValueHelper.bytesToHexString(matchValue.asArray(), null, "0x", null);
    } else {
      return null;
    }
  }
  
}
