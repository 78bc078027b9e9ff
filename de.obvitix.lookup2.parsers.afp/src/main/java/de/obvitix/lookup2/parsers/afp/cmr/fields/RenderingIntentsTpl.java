/*
 * Defines the template for a one-byte unsigned field named "RI", with the four codes 0 to 3 listed
 * in the nested Values enum. Each entry holds a value built by ValueFactory and a description and
 * can print itself. The template returns the full list through getValueSet and formats codes
 * outside it through printUnknownEntity. instantiate creates plain RichFields.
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

public class RenderingIntentsTpl extends RichFieldTpl {

  // ================================================================================
  // Constants
  // ================================================================================

  public enum Values implements L2RichValueEntity {

    X00(ValueFactory.createValue(0x00), "Perceptual"),
    X01(ValueFactory.createValue(0x01), "Media-Relative Colorimetric"),
    X02(ValueFactory.createValue(0x02), "Saturation"),
    X03(ValueFactory.createValue(0x03), "ICC-Absolute Colorimetric");

    /**
     * Assigned once in the constructor from the ValueFactory result, so each constant keeps one
     * fixed value.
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
     * Sends asLong() with width argument 1 and the delimiters "x'" and "'" to
     * ValueHelper.longToHexString, then adds " - " and the description. For X03 the text ends with
     * " - ICC-Absolute Colorimetric".
     */
    public String printValue() {
      return ValueHelper.longToHexString(value.asLong(), 1, "", "x'", "'") + " - " + description;
    }

  }

  /**
   * Shared instance built when the class is initialized. The public constructor still allows
   * separate instances.
   */
  public static final RenderingIntentsTpl INSTANCE = new RenderingIntentsTpl();

  // ================================================================================
  // Constructor
  // ================================================================================

  public RenderingIntentsTpl() {
    // "RI" is the short name and "Rendering Intent" the description. One byte is decoded as
    // BinaryInteger.UBIN.
    super("RI", "Rendering Intent", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
  }

  // ================================================================================
  // Utility Methods
  // ================================================================================

  @Override
  public RichField instantiate(final L2ParentElement parent) {
    // Each call creates a new RichField bound to the given parent and to this template.
    return new RichField(parent, this);
  }

  /**
   * Enum.values() clones the constant array on each call, so callers cannot change the set seen by
   * others.
   */
  public L2RichValueEntity[] getValueSet() {
    return Values.values();
  }

  /**
   * Differs from printValue only in passing null as the third argument and in the " - (unknown)"
   * suffix. A code of 0x04, for example, has no entry in Values.
   */
  public String printUnknownEntity(final L2RichValue<?> value) throws L2Exception {
    return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
  }

}
