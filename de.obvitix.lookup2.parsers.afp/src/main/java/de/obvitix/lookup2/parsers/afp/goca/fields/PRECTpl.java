/*
 * Describes the character precision field PREC. The template creates plain RichField instances and
 * lists three known values through PrecisionValues: 0x00, 0x01 and 0x02. Unlike the overprint and
 * mask enums, each known value prints with its hex code before its text, and other values print as
 * hex marked unknown.
 */
package de.obvitix.lookup2.parsers.afp.goca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.api.rich.L2RichValueEntity;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueHelper;
import de.obvitix.lookup2.plugins.api.L2Exception;

/**
 * Character precision attribute (PREC): drawing default, string precision
 * or character precision.
 */
public class PRECTpl extends RichFieldTpl
{
  public static final PRECTpl INSTANCE = new PRECTpl();

  public enum PrecisionValues implements L2RichValueEntity
  {
    X00 (ValueFactory.createValue(0x00), "Drawing default"),
    X01 (ValueFactory.createValue(0x01), "String precision"),
    X02 (ValueFactory.createValue(0x02), "Character precision"),
    ;

    private final L2RichValue<?> value;
    private final String description;

    private PrecisionValues(L2RichValue<?> value, String description)
    {
      this.value = value;
      this.description = description;
    }



    @Override
    public L2RichValue<?> getValue()
    {
      return value;
    }

    

    @Override
    public String getDescription()
    {
      return description;
    }



    public String printValue()
    {
      // Joins the hex of the value (width argument 1, between x' and ') with ' - ' and the
      // description, so X01 shows its code followed by ' - String precision'.
      return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'")+" - "+description;
    }
  }
  
  public PRECTpl()
  {
    super("PREC", "Character precision", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
  }
  
  @Override
  public RichField instantiate(L2ParentElement parentElement)
  {
    return new RichField(parentElement, this);
  }



  public L2RichValueEntity[] getValueSet()
  {
    return PrecisionValues.values();
  }
  

  public String printUnknownEntity(L2RichValue<?> value) throws L2Exception
  {
    // Any value above 0x02, such as 0x03, has no entry in PrecisionValues. It is formatted here as
    // hex followed by ' - (unknown)'.
    return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'")+" - (unknown)";
  }
}
