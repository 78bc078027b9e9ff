/*
 * Describes the one-byte unsigned modifier field BCMod for bar code type 0x23, which is bound to
 * that type by a check on BarCodeTypeValue. Its nested enum has one known code, 0. getValueSet
 * returns it as the value set, printValue shows it with its description, and printUnknownEntity
 * covers every other byte. Reading is done by a plain RichField created in instantiate.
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

public class BCModX23Tpl extends RichFieldTpl {

  /**
   * The only constant is 0. Any byte from 1 to 255 has no description for this type.
   */
  public static enum BarcodeModifiers implements L2RichValueEntity {
    X00(ValueFactory.createValue(0), "Standard");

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

    public String printValue() {
      // For X00, this returns the hex of 0 between x' and ' followed by " - Standard".
      return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - " + description;
    }

  }

  public static final BCModX23Tpl INSTANCE = new BCModX23Tpl();

  public BCModX23Tpl() {
    super("BCMod", "Modifier", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);

    // The template applies only when BarCodeTypeValue equals 0x23.
    addCheck(new CheckExpressionMatch(1, new VariableExTpl("BarCodeTypeValue"), ValueFactory.createValue(0x23L)));
  }

  @Override
  public RichField instantiate(L2ParentElement parentElement) {
    return new RichField(parentElement, this);
  }

  public L2RichValueEntity[] getValueSet() {
    return BarcodeModifiers.values();
  }

  /**
   * For a byte such as 5, this returns the hex wrapper followed by " - (unknown)".
   */
  public String printUnknownEntity(L2RichValue<?> value) throws L2Exception {
    return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
  }
}
