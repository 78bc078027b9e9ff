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

import java.util.Arrays;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

/**
 * Like a single field match, but scores 1 when the read value equals any of the match values.
 */
public class CheckFieldMatchMultiple implements L2RichCheck {

  private static final CdoLogger LOGGER = new CdoLogger("Structure");
  
  private final RichFieldTpl checkField;
  private final L2RichValue<?>[] matchValues;
  private final int offset;
  private final int[] compareValue;
  
  public CheckFieldMatchMultiple(RichFieldTpl checkField, L2RichValue<?>... matchValues) {
    this(0, checkField, matchValues);
  }
  
  public CheckFieldMatchMultiple(int offset, RichFieldTpl checkField, L2RichValue<?>... matchValues) {
    this.offset = offset;
    this.checkField = checkField;
    this.matchValues = matchValues;
    // The compare key reflects only the first match value; an empty matchValues array throws here.
    this.compareValue = compareSet();
  }

  public RichFieldTpl getCheckField() {
    return checkField;
  }

  public L2RichValue<?>[] getMatchValues() {
    return matchValues;
  }

  public int getOffset() {
    return offset;
  }
  
  @Override
  public float testMatch(L2Chunk chunk, final L2RichParentElement<?> parent) {
    RichField field = checkField.instantiate(parent);
    try {
      boolean proceed = field.beforeRead();
      if (proceed) {
        proceed = field.read(false, chunk, offset, true, null);
        if (proceed) {
          proceed = field.afterRead();
        }
      }
      // Values are tried in order and the first equal one ends the test; the comparison runs
      // regardless of the proceed flags.
      for (L2RichValue<?> matchValue : matchValues) {
        if (matchValue.equals(field.getValue())) {
          return 1;
        }
      }
      return 0;
    } catch (L2Exception e) {
      LOGGER.fatal(parent.getContextVariable(MTrimmedWindow.class).hashCode(), e.getLocalizedMessage(), e);
    }
    return 0;
  }

  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    // Equality depends on element order, so the same values listed differently are unequal.
    result = prime * result + ((matchValues == null) ? 0 : Arrays.deepHashCode(matchValues));
    return result;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) return true;
    if (obj == null) return false;
    if (getClass() != obj.getClass()) return false;
    CheckFieldMatchMultiple other = (CheckFieldMatchMultiple) obj;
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
      int matchLen = matchArray.length;
      int[] result = new int[matchLen+2];
      result[0] = offset;
      result[1] = matchLen;
      for (int i=0; i<matchLen; i++) {
        result[i+2] = matchArray[i] & 0xFF;
      }
      return result;
    }
  }
  
  @Override
  public String toString() {
    // Only the first value is checked for a null array; output ends with a trailing ", ".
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
