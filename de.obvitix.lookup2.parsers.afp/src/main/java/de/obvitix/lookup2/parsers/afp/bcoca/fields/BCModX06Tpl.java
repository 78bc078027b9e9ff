/*
 * Describes the one-byte modifier field of a bar code whose BarCodeTypeValue variable is checked
 * against 6, along with the modifier codes it can name. The constructor sets the field's name,
 * label, length and data type and registers that check. instantiate creates one RichField per
 * parsed occurrence, and each of those fields reads through this shared template. getValueSet
 * supplies the known entries, and printValue or printUnknownEntity turn a value into hex text plus
 * a description.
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

public class BCModX06Tpl extends RichFieldTpl
{
  /**
   * Known modifier codes 0, 1 and 2, each pairing its numeric value with the text shown for it.
   */
  public enum BarcodeModifiers implements L2RichValueEntity
  {
    X00(ValueFactory.createValue(0), "Present the supplemental bar code only, no UPC before"),
    X01(ValueFactory.createValue(1), "Preceeded by a automatically generated UPC Version A symbol"),
    X02(ValueFactory.createValue(2), "Preceeded by a automatically generated UPC Version E symbol")
    ;

    private final L2RichValue<?> value;
    private final String         description;

    //@formatter:off
    private BarcodeModifiers(final L2RichValue<?> value,
                             final String  description)
    //@formatter:on
    {
      this.value = value;
      this.description = description;
    }

    @Override
    public L2RichValue<?> getValue()
    {
      return this.value;
    }

    @Override
    public String getDescription()
    {
      return this.description;
    }

    public String printValue()
    {
      // The long value goes to longToHexString with width argument 1 and the x' and ' wrappers,
      // then ' - ' and the description follow; for X02 that is the value 2 followed by its UPC
      // Version E text.
      return ValueHelper.longToHexString(this.value.asLong(), 1, null, "x'", "'") + " - " + this.description;
    }

  }

  /**
   * One shared template, created when the class loads, so callers need not build their own.
   */
  public static final BCModX06Tpl INSTANCE = new BCModX06Tpl();

  public BCModX06Tpl()
  {
    //@formatter:off
    super("BCMod",
          "Modifier",
          FixedLengthTpl.LENGTH_1,
          BinaryInteger.UBIN);
    //@formatter:on

    addCheck(new CheckExpressionMatch(1, new VariableExTpl("BarCodeTypeValue"), ValueFactory.createValue(6L)));
  }

  @Override
  public RichField instantiate(final L2ParentElement parentElement)
  {
    return new RichField(parentElement, this);
  }

  public L2RichValueEntity[] getValueSet()
  {
    // values() returns a fresh array on every call, so a caller that changes it does not alter the
    // enum.
    return BarcodeModifiers.values();
  }

  public String printUnknownEntity(final L2RichValue<?> value) throws L2Exception
  {
    //@formatter:off
    return ValueHelper.longToHexString(value.asLong(),
                                       1,
                                       null,
                                       "x'",
                                       "'")+" - (unknown)";
    //@formatter:on
  }

}
