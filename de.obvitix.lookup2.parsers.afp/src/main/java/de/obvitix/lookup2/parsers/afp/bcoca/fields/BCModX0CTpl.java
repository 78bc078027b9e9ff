/*
 * Describes the one-byte modifier field of a bar code whose BarCodeTypeValue variable is checked
 * against 12. Four modifier codes, 1 to 4, are listed, covering check-digit generation and two
 * kinds of bearer bars. The constructor sets the field's name, label, length and UBIN type and
 * registers that check. instantiate creates a RichField per occurrence over this shared template,
 * and the print methods render values as hex with a description or '(unknown)'.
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

public class BCModX0CTpl extends RichFieldTpl
{
  public enum BarcodeModifiers implements L2RichValueEntity
  {
    /**
     * Codes 1 to 4; 0 and values above 4 have no entry.
     */
    X01(ValueFactory.createValue(1), "No generated check digit"),
    X02(ValueFactory.createValue(2), "With generated check digit"),
    X03(ValueFactory.createValue(3), "With generated check digit and surrounding bearer bars"),
    X04(ValueFactory.createValue(4), "With generated check digit and top/bottom bearer bars")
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
      // For X03 the long 3 is formatted with width argument 1 between x' and ', then ' - ' and the
      // surrounding bearer bars text.
      return ValueHelper.longToHexString(this.value.asLong(), 1, null, "x'", "'") + " - " + this.description;
    }

  }

  /**
   * Shared template instance built when the class loads.
   */
  public static final BCModX0CTpl INSTANCE = new BCModX0CTpl();

  public BCModX0CTpl()
  {
    //@formatter:off
    super("BCMod", 
          "Modifier",
          FixedLengthTpl.LENGTH_1,
          BinaryInteger.UBIN);
    //@formatter:on

    addCheck(new CheckExpressionMatch(1, new VariableExTpl("BarCodeTypeValue"), ValueFactory.createValue(12L)));

  }

  @Override
  public RichField instantiate(final L2ParentElement parentElement)
  {
    return new RichField(parentElement, this);
  }

  public L2RichValueEntity[] getValueSet()
  {
    // A fresh four-element array on each call.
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
