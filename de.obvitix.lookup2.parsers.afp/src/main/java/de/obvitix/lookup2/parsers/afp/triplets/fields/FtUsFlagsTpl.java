package de.obvitix.lookup2.parsers.afp.triplets.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.api.rich.L2RichValueEntity;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.LongValue;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueHelper;
import de.obvitix.lookup2.plugins.api.L2Exception;

/**
 * The field template "FtUsFlagsTpl".
 * <p>
 * Note: Actually based on a 8 bit flag field. But in this case only the bits of mask 0x60 are
 * significant. I.e. there are only 4 valid values. The other bits are to ignore!
 * </p>
 */
public class FtUsFlagsTpl extends RichFieldTpl {

  /**
   * Each value holds only bits 0x40 and 0x20, which matches the mask applied in matchingEntity;
   * the "B0xx..." prefix in each description shows the three high bits of the byte.
   */
  public static enum FontEnvironmentValues implements L2RichValueEntity {
    B000(ValueFactory.createValue(0), "B000... - Bitmapped font, NO transformation allowed"),
    /**
     * 32 = 0x20, the bit that separates "transformations allowed" from "NO transformation
     * allowed".
     */
    B001(ValueFactory.createValue(32), "B001... - Bitmapped font, transformations allowed"),
    B010(ValueFactory.createValue(64),
        "B010... - Outline or vector font, NO transformation allowed"),
    B011(ValueFactory.createValue(96),
        "B011... - Outline or vector font, transformations allowed");
    // Support fields
    private final L2RichValue<?> value;
    private final String description;

    /**
     * The standard constructor.
     * 
     * @param value
     *          a valid value
     * @param description
     *          the description
     */
    private FontEnvironmentValues(L2RichValue<?> value, String description) {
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
     * Prints only the description, not the hex form the other templates use, because the
     * description already carries the bit pattern.
     */
    public String printValue() {
      return this.description;
    }
  }

  /**
   * The instance (is to instantiate all FtUsFlagsTpl fields).
   */
  public static final FtUsFlagsTpl INSTANCE = new FtUsFlagsTpl();

  /**
   * Constructor (for INSTANCE).
   */
  public FtUsFlagsTpl() {
    super("FtUsFlags", "Font environment", FixedLengthTpl.LENGTH_1,
        BinaryInteger.UBIN);
  }

  @Override
  public RichField instantiate(L2ParentElement parentElement) {
    return new RichField(parentElement, this);
  }

  @Override
  public L2RichValueEntity matchingEntity(L2RichValue<?> valueToTest) {
    // Keep only the significant bits before matching
    return super.matchingEntity(((LongValue) valueToTest).binaryAnd(0x60));
  }

  /**
   * Determines the ValueSet.
   * <p>
   * Note: VS does not contain all possible flags, but only the 4 valid combinations.
   * </p>
   */
  public L2RichValueEntity[] getValueSet() {
    return FontEnvironmentValues.values();
  }

  public String printUnknownEntity(L2RichValue<?> value) throws L2Exception {
    // Only reached if matching fails, which the complete four-value set should prevent; it prints
    // the raw, unmasked byte.
    return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
  }

}
