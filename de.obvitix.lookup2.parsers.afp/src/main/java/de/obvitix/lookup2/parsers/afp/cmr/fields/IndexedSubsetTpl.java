/*
 * Defines a one-byte unsigned Subset field with two known codes, 0x01 and 0x02, and no long name.
 * getValueSet exposes the enum constants as the known set; printValue formats a known code as hex
 * text with its description, and printUnknownEntity formats any other byte the same way with " -
 * (unknown)".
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

public class IndexedSubsetTpl extends RichFieldTpl {

  /**
   * Only 0x01 and 0x02 have entries; every other byte value goes through printUnknownEntity.
   */
  public static enum Values implements L2RichValueEntity {

    X01(
      ValueFactory.createValue(0x01),
      "Multi-Output Color Spaces (Indexed Color Space)"
    ),
    X02(
      ValueFactory.createValue(0x02),
      "Multi-Output Color Spaces with substitution override"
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
     * Builds the hex text with the prefix "x'" and the suffix "'", then appends " - " and the
     * description.
     */
    public String printValue() {
      return ValueHelper.longToHexString(
        this.value.asLong(), 1, "", "x'", "'"
      ) + " - " + this.description;
    }
  }

  public static final IndexedSubsetTpl INSTANCE = new IndexedSubsetTpl();

  /**
   * The long name is null, unlike the Halftone and ICC subset templates, which share the short
   * name "Subset" but carry a long name.
   */
  public IndexedSubsetTpl() {
    super(
      "Subset",
      null,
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
   * Same formatting as printValue with null as the third argument and " - (unknown)" in place of
   * the description.
   */
  public String printUnknownEntity(L2RichValue<?> unknownValue) throws L2Exception {
    return ValueHelper.longToHexString(
      unknownValue.asLong(), 1, null, "x'", "'"
    ) + " - (unknown)";
  }
}
