/*
 * Describes the one-byte unsigned modifier field BCMod for bar code type 0x1E, and is bound to
 * that type by a check on the BarCodeTypeValue variable. The nested enum holds the known modifier
 * values with their descriptions, and getValueSet passes them on. printValue formats a known value
 * and printUnknownEntity formats any other byte. Reading is left to a plain RichField.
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

public class BCModX1ETpl extends RichFieldTpl {

  /**
   * Each constant pairs a value built by ValueFactory with its display text. getValueSet returns
   * these constants in declaration order, so here 0 and 1 are the only values with a description.
   */
  public static enum BarcodeModifiers implements L2RichValueEntity {
    X00(ValueFactory.createValue(0), "Full bar code symbol"), X01(ValueFactory.createValue(1), "Truncated bar code symbol");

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
     * Puts the value in hex between x' and ', then appends the description. X01, for example,
     * gives the hex of 1 in that wrapper followed by " - Truncated bar code symbol".
     */
    public String printValue() {
      return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - " + description;
    }

  }

  public static final BCModX1ETpl INSTANCE = new BCModX1ETpl();

  public BCModX1ETpl() {
    super("BCMod", "Modifier", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);

    // Compares the BarCodeTypeValue variable with 0x1E, so this template applies to that bar code
    // type only.
    addCheck(new CheckExpressionMatch(1, new VariableExTpl("BarCodeTypeValue"), ValueFactory.createValue(0x1EL)));
  }

  @Override
  public RichField instantiate(L2ParentElement parentElement) {
    return new RichField(parentElement, this);
  }

  public L2RichValueEntity[] getValueSet() {
    return BarcodeModifiers.values();
  }

  /**
   * Used for a byte that has no constant, for example 2. It uses the same hex wrapper as
   * printValue, but the text is always "(unknown)".
   */
  public String printUnknownEntity(L2RichValue<?> value) throws L2Exception {
    return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
  }
}
