/*
 * Describes the one-byte unsigned modifier field BCMod for bar code type 0x20, with two known
 * codes in the nested enum. Unlike the other modifier templates, instantiate creates a BCModX20.
 * After reading, that field copies the modifier into the parent context as the Data Matrix
 * subtype. getValueSet and the two print methods supply the descriptions shown for known and
 * unknown codes.
 */
package de.obvitix.lookup2.parsers.afp.bcoca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.api.rich.L2RichValueEntity;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueHelper;
import de.obvitix.lookup2.plugins.api.L2Exception;

public class BCModX20Tpl extends RichFieldTpl {

  /**
   * Only codes 2 and 3 are known. A byte of 0 or 1 has no constant.
   */
  public static enum BarcodeModifiers implements L2RichValueEntity {
    X02(ValueFactory.createValue(2), "No image"),
    X03(ValueFactory.createValue(3), "With image");

    final private L2RichValue<?> value;
    final private String description;

    private BarcodeModifiers(L2RichValue<?> value, String description) {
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
     * For X03, this returns the hex of 3 between x' and ' followed by " - With image".
     */
    public String printValue() {
      return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - " + description;
    }

  }

  public static final BCModX20Tpl INSTANCE = new BCModX20Tpl();

  public BCModX20Tpl() {
    super("BCMod", "Modifier", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);

    // The template applies only when BarCodeTypeValue equals 0x20.
    addCheck(new CheckExpressionMatch(1, new VariableExTpl("BarCodeTypeValue"), ValueFactory.createValue(0x20L)));
  }

  @Override
  public RichField instantiate(L2ParentElement parentElement) {
    // Returning BCModX20 instead of a plain RichField is what makes the read modifier reach the
    // parent context.
    return new BCModX20(parentElement, this);
  }

  public L2RichValueEntity[] getValueSet() {
    return BarcodeModifiers.values();
  }

  /**
   * Used for a byte outside the two constants, for example 1. It gives the hex wrapper plus
   * "(unknown)".
   */
  public String printUnknownEntity(L2RichValue<?> value) throws L2Exception {
    return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
  }
}
