/*
 * Describes a one-byte binary field whose only named values are 0 (Low) and 255 (High). The nested
 * enum supplies that value set and the label for each entry, getValueSet exposes the entries for
 * matching, and printUnknownEntity formats any byte that matches neither.
 */
package de.obvitix.lookup2.parsers.afp.triplets.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.api.rich.L2RichValueEntity;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueHelper;
import de.obvitix.lookup2.plugins.api.L2Exception;

/**
 * The field template "FrequencyTpl".
 */
public class FrequencyTpl extends RichFieldTpl {

  /**
   * Each entry pairs a rich value with the label printed after it, and the constant name spells
   * the byte in hex.
   */
  public static enum FrequencyValues implements L2RichValueEntity {
    X00(ValueFactory.createValue(0), "Low"),
    XFF(ValueFactory.createValue(255), "High"),;
    // Support fields
    private final L2RichValue<?> value;
    private final String description;

    /**
     * The standard constructor.
     */
    private FrequencyValues(L2RichValue<?> value, String description) {
      this.value = value;
      this.description = description;
    }

    @Override
    public L2RichValue<?> getValue() {
      return this.value;
    }

    @Override
    public String getDescription() {
      return this.description;
    }

    /**
     * Builds hex text with ValueHelper.longToHexString and the x' and ' markers, then appends the
     * label, so entry XFF ends in " - High".
     */
    public String printValue() {
      return ValueHelper.longToHexString(this.value.asLong(), 1, null, "x'", "'") + " - "
          + this.description;
    }
  }

  /**
   * The instance (is to instantiate all FrequencyTpl fields).
   */
  public static final FrequencyTpl INSTANCE = new FrequencyTpl();

  /**
   * Constructor (for INSTANCE).
   */
  public FrequencyTpl() {
    super("Frequency", "Frequency of use", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
  }

  @Override
  public RichField instantiate(L2ParentElement parentElement) {
    return new RichField(parentElement, this);
  }

  /**
   * Determines the ValueSet.
   */
  public L2RichValueEntity[] getValueSet() {
    return FrequencyValues.values();
  }

  /**
   * Formats a byte with no entry, such as 0x80, which is neither 0 nor 255, as the same hex text
   * followed by " - (unknown)" instead of a label.
   */
  public String printUnknownEntity(L2RichValue<?> value) throws L2Exception {
    return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
  }

}
