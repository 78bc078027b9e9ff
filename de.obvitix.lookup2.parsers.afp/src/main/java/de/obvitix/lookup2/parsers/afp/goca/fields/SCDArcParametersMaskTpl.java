/*
 * Describes a mask field for the scaled arc parameters. The template registers the id Mask with
 * LENGTH_2 and UBIN and creates SCDMask fields rather than plain RichField ones. FlagValues lists
 * the sixteen combinations of the top four bits. Values whose lower twelve bits are not zero, such
 * as 0x8001, have no entry and are printed by printUnknownEntity.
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
 * Mask of the scaled arc parameters. The upper four bits tell which of the
 * P, Q, R and S parameters are set:
 * 
 * bit 15 Parameter "P"
 * bit 14 Parameter "Q"
 * bit 13 Parameter "R"
 * bit 12 Parameter "S"
 * 
 * If all of these bits are 0, all default values are used.
 */
public class SCDArcParametersMaskTpl extends RichFieldTpl
{
  public static final SCDArcParametersMaskTpl INSTANCE = new SCDArcParametersMaskTpl();
  
  /**
   * The four binary digits in each name are bits 15 to 12 of the value. For example, B1010 is 1010
   * followed by twelve zero bits, which is 0xA000. That sets bits 15 and 13, so P and R are given.
   */
  public enum FlagValues implements L2RichValueEntity
  {
    B0000 (ValueFactory.createValue(0x0000),   "0000 - All Default"),
    B0001 (ValueFactory.createValue(0x1000),   "0001 - Set S value"),
    B0010 (ValueFactory.createValue(0x2000),   "0010 - Set R value"),
    B0011 (ValueFactory.createValue(0x3000),   "0011 - Set R & S values"),
    B0100 (ValueFactory.createValue(0x4000),   "0100 - Set Q value"),
    B0101 (ValueFactory.createValue(0x5000),   "0101 - Set Q & S values"),
    B0110 (ValueFactory.createValue(0x6000),   "0110 - Set Q & R values"),
    B0111 (ValueFactory.createValue(0x7000),   "0111 - Set Q & R & S values"),
    B1000 (ValueFactory.createValue(0x8000),   "1000 - Set P value"),
    B1001 (ValueFactory.createValue(0x9000),   "1001 - Set P & S values"),
    B1010 (ValueFactory.createValue(0xa000),   "1010 - Set P & R values"),
    B1011 (ValueFactory.createValue(0xb000),   "1011 - Set P & R & S values"),
    B1100 (ValueFactory.createValue(0xc000),   "1100 - Set P & Q values"),
    B1101 (ValueFactory.createValue(0xd000),   "1101 - Set P & Q & S values"),
    B1110 (ValueFactory.createValue(0xe000),   "1110 - Set P & Q & R values"),
    B1111 (ValueFactory.createValue(0xf000),   "1111 - Set P & Q & R & S values");
    
    private final L2RichValue<?> value;
    private final String description;
    
    private FlagValues(L2RichValue<?> value, String description)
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
      // Returns only the description, which already starts with the four bits, so no hex code is
      // shown.
      return description;
    }
    
  }

  public SCDArcParametersMaskTpl()
  {
    // Passes null as the display name, unlike the other templates here. It uses LENGTH_2 rather
    // than LENGTH_1, matching flag values up to 0xF000.
    super("Mask", null, FixedLengthTpl.LENGTH_2, BinaryInteger.UBIN);
  }
  
  @Override
  public RichField instantiate(L2ParentElement parentElement)
  {
    // Returns an SCDMask, a RichField subtype, instead of a plain RichField, so that class
    // supplies the per-field behaviour.
    return new SCDMask(parentElement, this);
  }

  public L2RichValueEntity[] getValueSet()
  {
    return FlagValues.values();
  }
  
  
  public String printUnknownEntity(L2RichValue<?> value) throws L2Exception
  {
    // Uses width argument 2 here, against 1 in the one-byte fields, so the full mask appears in
    // the hex text before ' - (unknown)'.
    return ValueHelper.longToHexString(value.asLong(), 2, null, "x'", "'")+" - (unknown)";
  }  
}
