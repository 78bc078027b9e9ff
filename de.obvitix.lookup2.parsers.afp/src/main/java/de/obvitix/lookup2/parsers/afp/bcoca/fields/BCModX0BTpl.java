/*
 * Describes the one-byte modifier field of a bar code whose BarCodeTypeValue variable is checked
 * against 11, with modifier codes 1 and 2 for no check digit or a generated one. Construction
 * fixes the field's name, label, one-byte length and UBIN type and adds the type check.
 * instantiate makes a RichField per parsed occurrence, and each of those fields shares this
 * template. The enum feeds getValueSet, while the print methods render a value as hex text plus a
 * description or '(unknown)'.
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

public class BCModX0BTpl extends RichFieldTpl
{
  public enum BarcodeModifiers implements L2RichValueEntity
  {
    /**
     * Codes start at 1; a zero byte has no matching entry.
     */
    X01(ValueFactory.createValue(1), "No generated check digit"),
    X02(ValueFactory.createValue(2), "With generated check digit")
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
      // X01 renders as the value 1 in hex with width argument 1 inside x' and ', then ' - No
      // generated check digit'.
      return ValueHelper.longToHexString(this.value.asLong(), 1, null, "x'", "'") + " - " + this.description;
    }

  }

  /**
   * Shared template created once at class initialisation.
   */
  public static final BCModX0BTpl INSTANCE = new BCModX0BTpl();

  public BCModX0BTpl()
  {
    //@formatter:off
    super("BCMod", 
          "Modifier",
          FixedLengthTpl.LENGTH_1,
          BinaryInteger.UBIN);
    //@formatter:on

    addCheck(new CheckExpressionMatch(1, new VariableExTpl("BarCodeTypeValue"), ValueFactory.createValue(11L)));

  }

  @Override
  public RichField instantiate(final L2ParentElement parentElement)
  {
    return new RichField(parentElement, this);
  }

  public L2RichValueEntity[] getValueSet()
  {
    // Each call returns a new copy of the two entries.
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
