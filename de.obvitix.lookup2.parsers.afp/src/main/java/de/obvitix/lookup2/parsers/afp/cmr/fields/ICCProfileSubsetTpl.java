/*
 * Defines the one-byte unsigned ICC Profile Subset field with ten known codes, 0x01 to 0x0A, each
 * paired with a profile description. The enum constants form the value set returned by
 * getValueSet. Known codes print as hex text from ValueHelper.longToHexString, wrapped in "x'" and
 * "'" and followed by the description, and printUnknownEntity formats any other byte the same way
 * with " - (unknown)".
 */
package de.obvitix.lookup2.parsers.afp.cmr.fields;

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

public class ICCProfileSubsetTpl extends RichFieldTpl {

  /**
   * Constant names repeat the code in hex, so X0A holds 0x0A (decimal 10); a byte of 0x00 or above
   * 0x0A has no entry.
   */
  public static enum Values implements L2RichValueEntity {


    X01(
      ValueFactory.createValue(0x01),
      "Monochrome input profile"
    ),
    X02(
      ValueFactory.createValue(0x02),
      "Monochrome display profile"
    ),
    X03(
      ValueFactory.createValue(0x03),
      "Monochrome output profile"
    ),
    X04(
      ValueFactory.createValue(0x04),
      "Three-component matrix-based input profile"
    ),
    X05(
      ValueFactory.createValue(0x05),
      "Three-component matrix-based display profile"
    ),
    X06(
      ValueFactory.createValue(0x06),
      "N-component LUT-based input profile"
    ),
    X07(
      ValueFactory.createValue(0x07),
      "N-component LUT-based display profile"
    ),
    X08(
      ValueFactory.createValue(0x08),
      "N-component LUT-based output profile"
    ),
    X09(
      ValueFactory.createValue(0x09),
      "Colorspace conversion profile"
    ),
    /**
     * Kept in the set with the description marked as retired, so such a code still prints with a
     * name and not as unknown.
     */
    X0A(
      ValueFactory.createValue(0x0A),
      "Abstract profile [retired]"
    );


    private final L2RichValue<?> value;
    private final String description;

    private Values(final L2RichValue<?> value, final String description) {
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
     * The value is read through asLong before formatting, then " - " and the description are
     * appended.
     */
    public String printValue() {
      return ValueHelper.longToHexString(
        this.value.asLong(), 1, "", "x'", "'"
      ) + " - " + this.description;
    }
  }

  public static final ICCProfileSubsetTpl INSTANCE = new ICCProfileSubsetTpl();

  /**
   * One byte, read as an unsigned binary integer, matching the codes of the enum.
   */
  public ICCProfileSubsetTpl() {
    super(
      "Subset",
      "ICC Profile Subset",
      FixedLengthTpl.LENGTH_1,
      BinaryInteger.UBIN
    );
  }

  @Override
  public RichField instantiate(final L2ParentElement parent) {
    return new RichField(parent, this);
  }

  /**
   * Returns the constants in declaration order, X01 through X0A; values() gives a new array on
   * each call.
   */
  public L2RichValueEntity[] getValueSet() {
    return Values.values();
  }

  /**
   * For any code with no enum constant: the same hex formatting as printValue, with null as the
   * third argument, plus " - (unknown)".
   */
  public String printUnknownEntity(final L2RichValue<?> unknownValue) throws L2Exception {
    return ValueHelper.longToHexString(
      unknownValue.asLong(), 1, null, "x'", "'"
    ) + " - (unknown)";
  }
}
