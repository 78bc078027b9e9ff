/*
 * Defines the template for a one-byte unsigned field named "Subset" whose only listed value, 1, is
 * held in the nested Values enum with its description. The enum entry prints itself. getValueSet
 * exposes the one-entry list, and printUnknownEntity labels any other byte. instantiate creates
 * plain RichFields.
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

public class SeparationSubsetTpl extends RichFieldTpl {

  // ================================================================================
  // Constants
  // ================================================================================

  public enum Values implements L2RichValueEntity {

    X01(ValueFactory.createValue(1), "nColor space");

    /**
     * Set once in the constructor from ValueFactory.createValue and never changed afterwards.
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
     * Formats asLong() through ValueHelper.longToHexString with the arguments 1, "", "x'" and "'",
     * then adds " - nColor space" for the single constant X01.
     */
    public String printValue() {
      return ValueHelper.longToHexString(value.asLong(), 1, "", "x'", "'") + " - " + description;
    }

  }

  /**
   * Shared instance created when the class is initialized. The constructor stays public.
   */
  public static final SeparationSubsetTpl INSTANCE = new SeparationSubsetTpl();

  // ================================================================================
  // Constructor
  // ================================================================================

  public SeparationSubsetTpl() {
    // The name "Subset" has no description. One byte is decoded with BinaryInteger.UBIN.
    super("Subset", null, FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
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
   * Returns a new one-element array on each call, as Enum.values() does.
   */
  public L2RichValueEntity[] getValueSet() {
    return Values.values();
  }

  /**
   * Uses the same hex call as printValue but with null as the third argument, and adds " -
   * (unknown)". A byte of 2, for example, lands here because only 1 is listed.
   */
  public String printUnknownEntity(final L2RichValue<?> value) throws L2Exception {
    return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
  }

}
