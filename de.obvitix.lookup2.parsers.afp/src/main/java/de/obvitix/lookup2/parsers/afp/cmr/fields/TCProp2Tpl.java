/*
 * Defines the template for a UTF-16BE text field named "Prop2", whose known strings are listed
 * with descriptions in the nested Values enum. The length rule comes from CMRProp2Tpl.LENGTH_12.
 * Entries print as value text plus description, and text that matches no entry is printed with an
 * unknown marker. instantiate creates plain RichFields.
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

public class TCProp2Tpl extends RichFieldTpl {

  // ================================================================================
  // Constants
  // ================================================================================

  public enum Values implements L2RichValueEntity {

    HILMID(ValueFactory.createValue("hilmid"), "Highlight Midtone"),
    STANDD(ValueFactory.createValue("standd"), "Standard"),
    DARK(ValueFactory.createValue("dark@@"), "Dark"),
    ACCUTN(ValueFactory.createValue("accutn"), "Accutone"),
    NOTDEF(ValueFactory.createValue("@@@@@@"), "Not defined");

    /**
     * Created once from the string through ValueFactory.createValue when the enum is initialized.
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
     * Joins the value's toString with " - " and the description. ACCUTN, for example, ends with "
     * - Accutone".
     */
    public String printValue() {
      return value.toString() + " - " + description;
    }

  }

  /**
   * Shared instance built when the class is initialized. The constructor remains public.
   */
  public static final TCProp2Tpl INSTANCE = new TCProp2Tpl();

  // ================================================================================
  // Constructor
  // ================================================================================

  public TCProp2Tpl() {
    // Takes its length rule from CMRProp2Tpl instead of FixedLengthTpl, and decodes the bytes as
    // StringText.UTF_16BE.
    super("Prop2", "Look-and-Feel", CMRProp2Tpl.LENGTH_12, StringText.UTF_16BE);
  }

  // ================================================================================
  // Utility Methods
  // ================================================================================

  @Override
  public RichField instantiate(final L2ParentElement parent) {
    // Each call creates a new RichField bound to the given parent and to this template.
    return new RichField(parent, this);
  }

  /**
   * Returns a new array of the five constants on each call, as Enum.values() does.
   */
  public L2RichValueEntity[] getValueSet() {
    return Values.values();
  }

  /**
   * Text matching none of the entries is printed as its toString with " - (unknown)" appended.
   */
  public String printUnknownEntity(final L2RichValue<?> value) throws L2Exception {
    return value.toString() + " - (unknown)";
  }

}
