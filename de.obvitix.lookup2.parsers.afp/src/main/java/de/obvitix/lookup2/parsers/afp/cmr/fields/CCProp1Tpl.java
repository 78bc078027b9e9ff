/*
 * Template for a 10-byte UTF-16BE text field, which decodes to five characters, with a table of
 * known device class keys. getValueSet exposes the Values constants. printValue and
 * printUnknownEntity both print the value's string form, followed by either a description or " -
 * (unknown)".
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

/**
 * "Profile/Device Class Signature" field.
 * 
 * Format:
 * <ul>
 * <li>Bytes: 10</li>
 * <li>UTF-16BE String</li>
 * </ul>
 * 
 */
public class CCProp1Tpl extends RichFieldTpl {

  public static final CCProp1Tpl INSTANCE = new CCProp1Tpl();

  @Override
  public RichField instantiate(final L2ParentElement parentElement) {
    return new RichField(parentElement, this);
  }

  public L2RichValueEntity[] getValueSet() {
    return Values.values();
  }

  public String printUnknownEntity(final L2RichValue<?> value) throws L2Exception {
    return value.toString() + " - (unknown)";
  }

  public CCProp1Tpl() {
    // The length object comes from CMRProp1Tpl, so that class is initialised when this constructor
    // first runs, which happens while INSTANCE is being created.
    super("Prop1", "Profile/Device Class Signature", CMRProp1Tpl.LENGTH_10, StringText.UTF_16BE);
  }

  //
  // Internal classes
  //

  public static enum Values implements L2RichValueEntity {

    /**
     * Every key holds exactly five characters, because each UTF-16BE character here takes two
     * bytes and 10 bytes therefore give five. Keys must keep that length to line up with the
     * decoded text.
     */
    SCNR(ValueFactory.createValue("scnr@"), "Input Device Profile"),
    MNTR(ValueFactory.createValue("mntr@"), "Display Device Profile"),
    PRTR(ValueFactory.createValue("prtr@"), "Output Device Profile"),
    SPAC(ValueFactory.createValue("spac@"), "ColorSpace Conversion Profile"),
    NOTDEF(ValueFactory.createValue("@@@@@"), "Not defined");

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

    public String printValue() {
      return value.toString() + " - " + description;
    }

  };

}
