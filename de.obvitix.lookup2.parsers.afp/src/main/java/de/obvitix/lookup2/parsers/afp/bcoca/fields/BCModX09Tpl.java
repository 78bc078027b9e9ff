/*
 * Describes the one-byte modifier field of a bar code whose BarCodeTypeValue variable is checked
 * against 9, with a single listed code, 0. Construction fixes the field's name, label, length and
 * UBIN type and adds that check. instantiate then creates a RichField for each parsed occurrence,
 * all sharing this template. getValueSet offers the known entry, and printValue or
 * printUnknownEntity format a value as hex text with its description or an '(unknown)' label.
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

public class BCModX09Tpl extends RichFieldTpl
{
  public enum BarcodeModifiers implements L2RichValueEntity
  {
    /**
     * Sole known code; any other byte value has no entity.
     */
    X00(ValueFactory.createValue(0), "Standard");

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
      // X00 renders as the value 0 in hex with width argument 1 inside x' and ', then ' -
      // Standard'.
      return ValueHelper.longToHexString(this.value.asLong(), 1, null, "x'", "'") + " - " + this.description;
    }

  }

  /**
   * Shared template built once at class initialisation.
   */
  public static final BCModX09Tpl INSTANCE = new BCModX09Tpl();

  public BCModX09Tpl()
  {
    //@formatter:off
    super("BCMod",
          "Modifier",
          FixedLengthTpl.LENGTH_1,
          BinaryInteger.UBIN);
    //@formatter:on

    addCheck(new CheckExpressionMatch(1, new VariableExTpl("BarCodeTypeValue"), ValueFactory.createValue(9L)));

  }

  @Override
  public RichField instantiate(final L2ParentElement parentElement)
  {
    return new RichField(parentElement, this);
  }

  public L2RichValueEntity[] getValueSet()
  {
    // A fresh one-element copy of the enum array on each call.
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
