/*
 * Defines the template for a one-byte unsigned field whose known values, 1 and 2, are listed in
 * the nested Values enum with descriptions. Each enum entry pairs a value made by ValueFactory
 * with a label and can print itself. The template's getValueSet returns the whole list, and
 * printUnknownEntity formats values that are not in it. instantiate creates a RichField attached
 * to a parent.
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

/**
 * The template holds no per-field state, so the INSTANCE below can be shared by all fields of this
 * kind.
 */
public class RasterDirectionTpl extends RichFieldTpl {

  // ================================================================================
  // Constants
  // ================================================================================

  public enum Values implements L2RichValueEntity {

    X01(ValueFactory.createValue(1), "Normal raster"),
    X02(ValueFactory.createValue(2), "Serpentine raster");

    /**
     * Built once by ValueFactory when the enum is initialized, and never reassigned afterwards.
     */
    private final L2RichValue<?> value;
    private final String description;

    private Values(final L2RichValue<?> value, final String description) {
      this.value = value;
      this.description = description;
    }

    @Override
    public L2RichValue<?> getValue() {
      return value;
    }

    @Override
    public String getDescription() {
      return description;
    }

    /**
     * Passes asLong() with the arguments 1, "", "x'" and "'" to ValueHelper.longToHexString, then
     * appends " - " and the description. For X02 the text ends with " - Serpentine raster".
     */
    public String printValue() {
      return ValueHelper.longToHexString(value.asLong(), 1, "", "x'", "'") + " - " + description;
    }

  }

  /**
   * Shared instance created when the class is initialized. Because the constructor stays public,
   * separate instances can still be made.
   */
  public static final RasterDirectionTpl INSTANCE = new RasterDirectionTpl();

  // ================================================================================
  // Constructor
  // ================================================================================

  public RasterDirectionTpl() {
    // Passes the name "Subset" with no description. One byte is decoded with BinaryInteger.UBIN.
    super("Subset", null, FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
  }

  // ================================================================================
  // Utilities
  // ================================================================================

  @Override
  public RichField instantiate(final L2ParentElement parent) {
    return new RichField(parent, this);
  }

  /**
   * Enum.values() returns a fresh array on each call, so a caller that changes the returned array
   * does not affect later calls.
   */
  public L2RichValueEntity[] getValueSet() {
    return Values.values();
  }

  /**
   * Uses the same hex call as printValue but passes null instead of "" as the third argument, and
   * appends " - (unknown)" in place of a description. A byte of 3, for example, has no entry in
   * Values.
   */
  public String printUnknownEntity(final L2RichValue<?> value) throws L2Exception {
    return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
  }

}
