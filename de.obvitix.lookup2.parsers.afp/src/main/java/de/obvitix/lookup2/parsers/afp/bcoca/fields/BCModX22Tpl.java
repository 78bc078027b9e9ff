/*
 * Describes the one-byte unsigned modifier field BCMod for bar code type 0x22, which is bound to
 * that type by a check on BarCodeTypeValue. Four known codes, from 0 to 3, sit in the nested enum,
 * each with a description of the routing ZIP code length. getValueSet exposes them, printValue
 * formats a known code, and printUnknownEntity formats the rest. Reading is done by a plain
 * RichField.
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

public class BCModX22Tpl extends RichFieldTpl {

  /**
   * The codes run from 0 to 3 with no gaps. A byte of 4 or higher has no constant.
   */
  public static enum BarcodeModifiers implements L2RichValueEntity {
    X00(ValueFactory.createValue(0), "No routing ZIP code"),
    X01(ValueFactory.createValue(1), "5-digit routing ZIP code"),
    X02(ValueFactory.createValue(2), "9-digit routing ZIP code"),
    X03(ValueFactory.createValue(3), "11-digit routing ZIP code");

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
     * For X02, this returns the hex of 2 between x' and ' followed by " - 9-digit routing ZIP
     * code".
     */
    public String printValue() {
      return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - " + description;
    }

  }

  public static final BCModX22Tpl INSTANCE = new BCModX22Tpl();

  public BCModX22Tpl() {
    super("BCMod", "Modifier", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);

    // The template applies only when BarCodeTypeValue equals 0x22.
    addCheck(new CheckExpressionMatch(1, new VariableExTpl("BarCodeTypeValue"), ValueFactory.createValue(0x22L)));
  }

  @Override
  public RichField instantiate(L2ParentElement parentElement) {
    return new RichField(parentElement, this);
  }

  public L2RichValueEntity[] getValueSet() {
    return BarcodeModifiers.values();
  }

  /**
   * For a byte such as 4, this gives the hex wrapper followed by " - (unknown)".
   */
  public String printUnknownEntity(L2RichValue<?> value) throws L2Exception {
    return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
  }
}
