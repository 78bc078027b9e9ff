/*
 * Template for a one-byte unsigned field whose value is compared with a fixed set of four codes,
 * each with a description. getValueSet hands the Values constants to the caller. printValue on a
 * constant shows its code in hex together with its text, and printUnknownEntity renders a value
 * that has no constant.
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
 * "Boundary Condition" field.
 * 
 * Format:
 * <ul>
 * <li>Bytes: 1</li>
 * <li>Unsigned Binary integer</li>
 * </ul>
 * 
 */
public class BoundaryConditionTpl extends RichFieldTpl {

  public static final BoundaryConditionTpl INSTANCE = new BoundaryConditionTpl();

  @Override
  public RichField instantiate(final L2ParentElement parentElement) {
    return new RichField(parentElement, this);
  }

  public L2RichValueEntity[] getValueSet() {
    return Values.values();
  }

  /**
   * Shows the hex form of the read number wrapped in x' and ', followed by " - (unknown)", so a
   * code outside 1 to 4 still appears with its raw number.
   */
  public String printUnknownEntity(final L2RichValue<?> value) throws L2Exception {
    return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
  }

  public BoundaryConditionTpl() {
    // Passes null as the description, unlike the other templates here, and reads exactly one byte,
    // so only codes 0 to 255 can occur.
    super("Subset", null, FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
  }

  //
  // Internal classes
  //

  public static enum Values implements L2RichValueEntity {

    X01(ValueFactory.createValue(1), "None"),
    X02(ValueFactory.createValue(2), "Zero boundary"),
    X03(ValueFactory.createValue(3), "Reflect"),
    X04(ValueFactory.createValue(4), "Periodic");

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

    public String printValue() {
      return ValueHelper.longToHexString(value.asLong(), 1, "", "x'", "'") + " - " + description;
    }

  };

}
