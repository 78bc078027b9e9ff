/*
 * Describes the overprint settings byte OVP_STGS. The template creates plain RichField instances
 * for a parent element and offers the Values enum as the set of known values with their texts.
 * Sixteen entries cover the patterns of the upper four bits with a zero lower nibble, and DEF
 * covers 0xFF. printUnknownEntity prints other values as hex with an unknown marker.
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
 * Overprint settings (OVP_STGS). The upper four bits decide whether stroked
 * parts and filled parts overprint, whether the overprint mode is on and
 * whether it applies to named colorants; 0xFF is the default (overprint off).
 */
public class OVPSTGSTpl extends RichFieldTpl
{
  /**
   * Shared instance, built when the class loads; the public constructor still allows other
   * instances.
   */
  public static final OVPSTGSTpl INSTANCE = new OVPSTGSTpl();
  
  /**
   * The four binary digits in each B name become the upper nibble of the byte. For example, B0101
   * is 0101 0000 = 0x50, which means filled parts and named colorants are on. A byte such as 0x12
   * or 0xF5 has no entry here.
   */
  public enum Values implements L2RichValueEntity
  {
    B0000 (ValueFactory.createValue(0x00),   "0000 - Overprint Stroked parts OFF, Overprint Filled parts OFF, OverprintMode OFF, ..NamedColorants OFF"),
    B0001 (ValueFactory.createValue(0x10),   "0001 - Overprint Stroked parts OFF, Overprint Filled parts OFF, OverprintMode OFF, ..NamedColorants ON"),
    B0010 (ValueFactory.createValue(0x20),   "0010 - Overprint Stroked parts OFF, Overprint Filled parts OFF, OverprintMode ON, ..NamedColorants OFF"),
    B0011 (ValueFactory.createValue(0x30),   "0011 - Overprint Stroked parts OFF, Overprint Filled parts OFF, OverprintMode ON, ..NamedColorants ON"),
    B0100 (ValueFactory.createValue(0x40),   "0100 - Overprint Stroked parts OFF, Overprint Filled parts ON, OverprintMode OFF, ..NamedColorants OFF"),
    B0101 (ValueFactory.createValue(0x50),   "0101 - Overprint Stroked parts OFF, Overprint Filled parts ON, OverprintMode OFF, ..NamedColorants ON"),
    B0110 (ValueFactory.createValue(0x60),   "0110 - Overprint Stroked parts OFF, Overprint Filled parts ON, OverprintMode ON, ..NamedColorants OFF"),
    B0111 (ValueFactory.createValue(0x70),   "0111 - Overprint Stroked parts OFF, Overprint Filled parts ON, OverprintMode ON, ..NamedColorants ON"),
    B1000 (ValueFactory.createValue(0x80),   "1000 - Overprint Stroked parts ON, Overprint Filled parts OFF, OverprintMode OFF, ..NamedColorants OFF"),
    B1001 (ValueFactory.createValue(0x90),   "1001 - Overprint Stroked parts ON, Overprint Filled parts OFF, OverprintMode OFF, ..NamedColorants ON"),
    B1010 (ValueFactory.createValue(0xa0),   "1010 - Overprint Stroked parts ON, Overprint Filled parts OFF, OverprintMode ON, ..NamedColorants OFF"),
    B1011 (ValueFactory.createValue(0xb0),   "1011 - Overprint Stroked parts ON, Overprint Filled parts OFF, OverprintMode ON, ..NamedColorants ON"),
    B1100 (ValueFactory.createValue(0xc0),   "1100 - Overprint Stroked parts ON, Overprint Filled parts ON, OverprintMode OFF, ..NamedColorants OFF"),
    B1101 (ValueFactory.createValue(0xd0),   "1101 - Overprint Stroked parts ON, Overprint Filled parts ON, OverprintMode OFF, ..NamedColorants ON"),
    B1110 (ValueFactory.createValue(0xe0),   "1110 - Overprint Stroked parts ON, Overprint Filled parts ON, OverprintMode ON, ..NamedColorants OFF"),
    B1111 (ValueFactory.createValue(0xf0),   "1111 - Overprint Stroked parts ON, Overprint Filled parts ON, OverprintMode ON, ..NamedColorants ON"),
    /**
     * 0xFF sets the same upper bits as B1111 plus the lower four, so it is its own value. It means
     * default with overprint off, not all settings on.
     */
    DEF   (ValueFactory.createValue(0xff),   "Default (Overprint OFF)");

    private final L2RichValue<?> value;
    private final String description;

    private Values(L2RichValue<?> value, String description)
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



    /**
     * Returns only the description, with no hex prefix; for the B entries the text already begins
     * with the four bits.
     */
    public String printValue()
    {
      return description;
    }
    
  }
  
  public OVPSTGSTpl()
  {
    super("OVP_STGS", "Overprint Settings", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
  }

  @Override
  public RichField instantiate(L2ParentElement parentElement)
  {
    return new RichField(parentElement, this);
  }



  public L2RichValueEntity[] getValueSet()
  {
    // Enum values() returns a new array on each call, ordered B0000 to B1111 and then DEF.
    return Values.values();
  }
  
  public String printUnknownEntity(L2RichValue<?> value) throws L2Exception
  {
    // Formats the value as hex between x' and ', with width argument 1, then appends ' -
    // (unknown)'. An L2Exception from asLong goes to the caller.
    return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'")+" - (unknown)";
  }
}
