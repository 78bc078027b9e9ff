/*
 * Declares a glyph-processing-control field together with a table of its known codes. The enum
 * maps each known code to a label, getValueSet exposes that table, and printUnknownEntity formats
 * codes that are not in it.
 */
package de.obvitix.lookup2.parsers.afp.ptoca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichDataType;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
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
 * l2afp internal
 *
 */


public class GLYPHCTTpl extends RichFieldTpl {

  /** Known values for glyph processing control */
  public static enum DirectionValues implements L2RichValueEntity {
    /**
     * getValueSet returns values(), so a constant added here joins the known set without any other
     * change.
     */
    X01(ValueFactory.createValue(0x01L), "Enable"),
    X20(ValueFactory.createValue(0x20L), "Disable");

    private final L2RichValue<?> value;
    private final String description;


    private DirectionValues(final L2RichValue<?> value, final String description) {
      this.value = value;
      this.description = description;
    }


    @Override
    public L2RichValue<?> getValue() {
      return this.value;
    }

    @Override
    public String getDescription() {
      return this.description;
    }

    /**
     * Joins the hex form of the code with the label; the X20 constant, for example, ends in " -
     * Disable".
     */
    public String printValue() {
      return ValueHelper.longToHexString(this.value.asLong(), 1, null, "x'", "'")
          + " - " + this.description;
    }

  }


  public final static GLYPHCTTpl INSTANCE = new GLYPHCTTpl();


  public GLYPHCTTpl() {
    super("GLYPHCT", "Glyph processing control", (L2RichLengthTpl)FixedLengthTpl.LENGTH_1,(L2RichDataType)BinaryInteger.UBIN);
  }


  @Override
  public RichField instantiate(L2ParentElement parentElement) {
    return new RichField(parentElement, this);
  }

  public L2RichValueEntity[] getValueSet() {
    // The array comes straight from the enum, so its order is the order in which the constants are
    // declared.
    return DirectionValues.values();
  }
  
  public String printUnknownEntity(L2RichValue<?> value) throws L2Exception {
    // Uses the same longToHexString arguments as the enum's printValue, so known and unknown codes
    // print in the same hex form. A code such as 0x05, absent from the enum, ends in " -
    // (unknown)" instead of a label.
    return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
  }
}
