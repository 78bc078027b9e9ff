/*
 * Describes the one-byte unsigned modifier field BCMod for bar code type 0x24, which is bound to
 * that type by a check on BarCodeTypeValue. The nested enum lists sixteen known codes in two
 * groups: a low group and a group of expanded variants that starts at hex 11. getValueSet exposes
 * the constants, printValue renders a known code as hex plus its description, and
 * printUnknownEntity handles bytes that fall between or beyond the groups. Reading is done by a
 * plain RichField.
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

public class BCModX24Tpl extends RichFieldTpl {

  /**
   * Constant names give the code in hex, while the constructor argument gives it in decimal. X11
   * holds 17 (0x11) and X1B holds 27 (0x1B).
   */
  public static enum BarcodeModifiers implements L2RichValueEntity {
    X00(ValueFactory.createValue(0), "Omnidirectional"),
    X01(ValueFactory.createValue(1), "Truncated"),
    X02(ValueFactory.createValue(2), "Stacked"),
    X03(ValueFactory.createValue(3), "Stacked Omnidirectional"),
    X04(ValueFactory.createValue(4), "Limited"),
    /**
     * The codes from 5 to 16 (0x05 to 0x10) have no constant, so a byte in that range shows as
     * unknown. The same applies to anything above 27.
     */
    X11(ValueFactory.createValue(17), "Expanded"),
    X12(ValueFactory.createValue(18), "Expanded Stacked (2 chars/row)"),
    X13(ValueFactory.createValue(19), "Expanded Stacked (4 chars/row)"),
    X14(ValueFactory.createValue(20), "Expanded Stacked (6 chars/row)"),
    X15(ValueFactory.createValue(21), "Expanded Stacked (8 chars/row)"),
    X16(ValueFactory.createValue(22), "Expanded Stacked (10 chars/row)"),
    X17(ValueFactory.createValue(23), "Expanded Stacked (12 chars/row)"),
    X18(ValueFactory.createValue(24), "Expanded Stacked (14 chars/row)"),
    X19(ValueFactory.createValue(25), "Expanded Stacked (16 chars/row)"),
    X1A(ValueFactory.createValue(26), "Expanded Stacked (18 chars/row)"),
    X1B(ValueFactory.createValue(27), "Expanded Stacked (20 chars/row)");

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
     * For X12, this returns the hex of 18 between x' and ' followed by " - Expanded Stacked (2
     * chars/row)".
     */
    public String printValue() {
      return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - " + description;
    }

  }

  public static final BCModX24Tpl INSTANCE = new BCModX24Tpl();

  public BCModX24Tpl() {
    super("BCMod", "Modifier", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);

    // The template applies only when BarCodeTypeValue equals 0x24.
    addCheck(new CheckExpressionMatch(1, new VariableExTpl("BarCodeTypeValue"), ValueFactory.createValue(0x24L)));
  }

  @Override
  public RichField instantiate(L2ParentElement parentElement) {
    return new RichField(parentElement, this);
  }

  public L2RichValueEntity[] getValueSet() {
    return BarcodeModifiers.values();
  }

  /**
   * For a byte such as 8, which lies in the gap between the two groups, this returns the hex
   * wrapper followed by " - (unknown)".
   */
  public String printUnknownEntity(L2RichValue<?> value) throws L2Exception {
    return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
  }
}
