/*
 * Defines the template for a UTF-16BE text field named "Prop1", whose known strings are listed in
 * the nested Values enum with descriptions. The length rule comes from CMRProp1Tpl.LENGTH_10. Each
 * entry prints itself as its value text plus description. Text outside the list is printed with an
 * unknown marker, and instantiate creates plain RichFields.
 */
package de.obvitix.lookup2.parsers.afp.cmr.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.api.rich.L2RichValueEntity;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.StringText;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;
import de.obvitix.lookup2.plugins.api.L2Exception;

public class TCProp1Tpl extends RichFieldTpl {

  // ================================================================================
  // Constants
  // ================================================================================

  public enum Values implements L2RichValueEntity {

    SCNR(ValueFactory.createValue("scnr@"), "Input Device Profile"),
    MNTR(ValueFactory.createValue("mntr@"), "Display Device Profile"),
    PRTR(ValueFactory.createValue("prtr@"), "Output Device Profile"),
    SPAC(ValueFactory.createValue("spac@"), "ColorSpace Conversion Profile"),
    NOTDEF(ValueFactory.createValue("@@@@@"), "Not defined");

    /**
     * Built from the string by ValueFactory.createValue once, at enum initialization.
     */
    private final L2RichValue<?> value;
    private final String description;

    private Values(final L2RichValue<?> value, final String description) {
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

    /**
     * No hex formatting is done for text values: the value's own toString is followed by " - " and
     * the description, so PRTR ends with " - Output Device Profile".
     */
    public String printValue() {
      return value.toString() + " - " + description;
    }

  }

  /**
   * Shared instance created when the class is initialized. The public constructor still permits
   * others.
   */
  public static final TCProp1Tpl INSTANCE = new TCProp1Tpl();

  // ================================================================================
  // Constructor
  // ================================================================================

  public TCProp1Tpl() {
    // The length rule is borrowed from CMRProp1Tpl rather than FixedLengthTpl, and the bytes are
    // decoded with StringText.UTF_16BE.
    super("Prop1", "Profile/Device Class Signature", CMRProp1Tpl.LENGTH_10, StringText.UTF_16BE);
  }

  // ================================================================================
  // Utility Methods
  // ================================================================================

  @Override
  public RichField instantiate(final L2ParentElement parent) {
    // Each call creates a new RichField tied to the given parent and to this template.
    return new RichField(parent, this);
  }

  /**
   * Enum.values() returns a fresh copy of the five constants on each call.
   */
  public L2RichValueEntity[] getValueSet() {
    return Values.values();
  }

  /**
   * Text that matches no entry is shown as its toString plus " - (unknown)".
   */
  public String printUnknownEntity(final L2RichValue<?> value) throws L2Exception {
    return value.toString() + " - (unknown)";
  }

}
