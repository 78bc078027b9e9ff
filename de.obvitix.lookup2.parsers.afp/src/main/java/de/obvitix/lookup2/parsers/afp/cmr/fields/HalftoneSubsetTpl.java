/*
 * Defines the one-byte unsigned Halftone Subset field and its four known codes, 0x01 to 0x04.
 * Known codes print as the hex text built by ValueHelper.longToHexString, followed by their
 * description; any other byte goes through printUnknownEntity, which uses the same hex formatting
 * and adds " - (unknown)". getValueSet supplies the enum constants as the known set.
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

public class HalftoneSubsetTpl extends RichFieldTpl {

  /**
   * Constants are named after their code in hex, so X03 holds 0x03; a byte of 0x00 or above 0x04
   * matches none of them.
   */
  public static enum Values implements L2RichValueEntity {

    X01(
      ValueFactory.createValue(0x01),
      "Bilevel Point-Operation Halftone"
    ),
    X02(
      ValueFactory.createValue(0x02),
      "Multilevel Point-Operation Halftone"
    ),
    X03(
      ValueFactory.createValue(0x03),
      "Bilevel Error Diffusion Halftone"
    ),
    X04(
      ValueFactory.createValue(0x04),
      "Multilevel Error Diffusion Halftone"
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
     * Reads the stored number through asLong and hands it to ValueHelper with the prefix "x'" and
     * the suffix "'", then appends " - " and the description.
     */
    public String printValue() {
      return ValueHelper.longToHexString(
        this.value.asLong(), 1, "", "x'", "'"
      ) + " - " + this.description;
    }
  }

  public static final HalftoneSubsetTpl INSTANCE = new HalftoneSubsetTpl();

  /**
   * LENGTH_1 with UBIN means the stored value comes from a single unsigned binary field, matching
   * the small integer codes of the enum.
   */
  public HalftoneSubsetTpl() {
    super(
      "Subset",
      "Halftone Subset",
      FixedLengthTpl.LENGTH_1,
      BinaryInteger.UBIN
    );
  }

  @Override
  public RichField instantiate(final L2ParentElement parent) {
    return new RichField(parent, this);
  }

  public L2RichValueEntity[] getValueSet() {
    return Values.values();
  }

  /**
   * Same hex call as printValue with its prefix and suffix, but with null as the third argument,
   * followed by " - (unknown)" in place of a description.
   */
  public String printUnknownEntity(final L2RichValue<?> unknownValue) throws L2Exception {
    return ValueHelper.longToHexString(
      unknownValue.asLong(), 1, null, "x'", "'"
    ) + " - (unknown)";
  }
}
