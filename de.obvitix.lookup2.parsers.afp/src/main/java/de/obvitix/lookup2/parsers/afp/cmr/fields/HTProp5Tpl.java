/*
 * Defines the Rotation field, UTF-16BE text over the fixed length template LENGTH_8, with four
 * known codes. Each enum constant holds a ValueFactory value built from a four-character code and
 * a description. getValueSet exposes these constants as the known set, and printUnknownEntity
 * formats any other code.
 */
package de.obvitix.lookup2.parsers.afp.cmr.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.api.rich.L2RichValueEntity;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.StringText;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;
import de.obvitix.lookup2.plugins.api.L2Exception;

public class HTProp5Tpl extends RichFieldTpl {

  /**
   * Every code here has four characters, and the not-defined entry uses only '@'.
   */
  public static enum Values implements L2RichValueEntity {

    // orientation independent
    INDP(
      ValueFactory.createValue("indp"),
      "Orientation independent"
    ),
    SCAN(
      ValueFactory.createValue("scan"),
      "Scan direction"
    ),
    PROC(
      ValueFactory.createValue("proc"),
      "Process direction"
    ),
    NOTDEF(
      ValueFactory.createValue("@@@@"),
      "Not defined"
    )
    ;

    private final L2RichValue<?> value;
    private final String description;

    private Values(final L2RichValue<?> value, final String description) {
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
     * Joins the value's text and the description, e.g. SCAN gives its value's toString followed by
     * " - Scan direction".
     */
    public String printValue() {
      return this.value.toString() + " - " + this.description;
    }
  }

  public static final HTProp5Tpl INSTANCE = new HTProp5Tpl();

  /**
   * Shares the LENGTH_8 length and UTF-16BE type with Prop3 and Prop4; only this one attaches a
   * value set.
   */
  public HTProp5Tpl() {
    super(
      "Prop5",
      "Rotation",
      FixedLengthTpl.LENGTH_8,
      StringText.UTF_16BE
    );
  }

  @Override
  public RichField instantiate(final L2ParentElement parent) {
    return new RichField(parent, this);
  }

  public L2RichValueEntity[] getValueSet() {
    return Values.values();
  }

  /**
   * Fallback text for a code outside the four constants: the value's toString plus " - (unknown)".
   */
  public String printUnknownEntity(final L2RichValue<?> unknownValue) throws L2Exception {
    return unknownValue.toString() + " - (unknown)";
  }
}
