/*
 * Describes the one-byte modifier field of a bar code whose BarCodeTypeValue variable is checked
 * against 7, with the same three modifier codes that BCModX06Tpl lists. Construction fixes the
 * field's name, label, length and UBIN type and adds the type check. Each parsed occurrence
 * becomes a RichField created by instantiate, and those fields share this template. The enum
 * entries feed getValueSet, while printValue and printUnknownEntity render values as hex text with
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

public class BCModX07Tpl extends RichFieldTpl
{
  /**
   * Modifier codes 0 to 2; a one-byte unsigned field can also carry other values, and none of
   * those has an entry.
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
      // For X01 the long 1 is formatted with width argument 1 between x' and ', and ' - ' plus its
      // description is appended.
      return ValueHelper.longToHexString(this.value.asLong(), 1, null, "x'", "'") + " - " + this.description;
    }

  }

  /**
   * Shared template instance built at class initialisation.
   */
  public static final BCModX07Tpl INSTANCE = new BCModX07Tpl();

  public BCModX07Tpl()
  {
    //@formatter:off
    super("BCMod", 
          "Modifier",
          FixedLengthTpl.LENGTH_1,
          BinaryInteger.UBIN);
    //@formatter:on

    addCheck(new CheckExpressionMatch(1, new VariableExTpl("BarCodeTypeValue"), ValueFactory.createValue(7L)));
  }

  @Override
  public RichField instantiate(final L2ParentElement parentElement)
  {
    return new RichField(parentElement, this);
  }

  public L2RichValueEntity[] getValueSet()
  {
    // Each call yields a new copy of the enum array.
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
