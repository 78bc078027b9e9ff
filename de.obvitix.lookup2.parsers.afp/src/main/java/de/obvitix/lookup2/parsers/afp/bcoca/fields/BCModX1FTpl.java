/*
 * Describes the one-byte unsigned modifier field BCMod for bar code type 0x1F, and is bound to
 * that type by a check on BarCodeTypeValue. Eight known modifier codes are listed in the nested
 * enum and exposed through getValueSet. printValue renders a known code as hex plus its
 * description, and printUnknownEntity renders any other byte with "(unknown)". Reading is done by
 * a plain RichField.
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

public class BCModX1FTpl extends RichFieldTpl {

  /**
   * The codes run from 1 to 8 with no gaps. Code 0, or anything above 8, has no constant and
   * therefore no description.
   */
  public static enum BarcodeModifiers implements L2RichValueEntity {
    X01(ValueFactory.createValue(1), "Standard Customer Barcode"),
    X02(ValueFactory.createValue(2), "Customer Barcode 2 using Table N"),
    X03(ValueFactory.createValue(3), "Customer Barcode 2 using Table C"),
    X04(ValueFactory.createValue(4), "Customer Barcode 2 using proprietary encoding"),
    X05(ValueFactory.createValue(5), "Customer Barcode 3 using Table N"),
    X06(ValueFactory.createValue(6), "Customer Barcode 3 using Table C"),
    X07(ValueFactory.createValue(7), "Customer Barcode 3 using proprietary encoding"),
    X08(ValueFactory.createValue(8), "Replay Paid Barcode");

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
     * Produces the hex of the code between x' and ', then " - " and the description. X08, for
     * example, yields the hex of 8 followed by " - Replay Paid Barcode".
     */
    public String printValue() {
      return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - " + description;
    }

  }

  /**
   * A shared instance created when the class loads, so its check is registered once for it. The
   * public constructor still allows further instances, each with its own check.
   */
  public static final BCModX1FTpl INSTANCE = new BCModX1FTpl();

  public BCModX1FTpl() {
    super("BCMod", "Modifier", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);

    // The template applies only when BarCodeTypeValue equals 0x1F.
    addCheck(new CheckExpressionMatch(1, new VariableExTpl("BarCodeTypeValue"), ValueFactory.createValue(0x1FL)));
  }

  @Override
  public RichField instantiate(L2ParentElement parentElement) {
    // A plain RichField is enough here because this modifier is not passed on to the parent
    // context, which the 0x20 template does.
    return new RichField(parentElement, this);
  }

  public L2RichValueEntity[] getValueSet() {
    return BarcodeModifiers.values();
  }

  public String printUnknownEntity(L2RichValue<?> value) throws L2Exception {
    return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
  }
}
