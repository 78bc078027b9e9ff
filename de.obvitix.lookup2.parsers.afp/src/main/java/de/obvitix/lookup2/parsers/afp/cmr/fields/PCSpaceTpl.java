/*
 * Defines the template for a fixed-length UTF-16BE text field named "PCSpace". Its list of known
 * values comes from CCProp4Tpl's enum rather than its own. Text with no matching entry is labelled
 * unknown.
 */
package de.obvitix.lookup2.parsers.afp.cmr.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.api.rich.L2RichValueEntity;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.StringText;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;
import de.obvitix.lookup2.plugins.api.L2Exception;

public class PCSpaceTpl extends RichFieldTpl {

  // ================================================================================
  // Constants
  // ================================================================================

  public static final PCSpaceTpl INSTANCE = new PCSpaceTpl();

  // ================================================================================
  // Constructor
  // ================================================================================

  public PCSpaceTpl() {
    // FixedLengthTpl.LENGTH_8 sets the byte count. StringText.UTF_16BE decodes the bytes as
    // big-endian UTF-16 text, two bytes per character for characters in the Basic Multilingual
    // Plane.
    super("PCSpace", "Process Color Space", FixedLengthTpl.LENGTH_8, StringText.UTF_16BE);
  }

  // ================================================================================
  // Utilities
  // ================================================================================

  @Override
  public RichField instantiate(final L2ParentElement parent) {
    // Each call creates a new RichField bound to the given parent and to this template.
    return new RichField(parent, this);
  }

  /**
   * Returns the constants of CCProp4Tpl.Values, not of an enum declared here, so any edit to that
   * enum also changes the set this template returns.
   */
  public L2RichValueEntity[] getValueSet() {
    return CCProp4Tpl.Values.values();
  }

  /**
   * Builds the label for a value with no matching entry: the value's own toString plus " -
   * (unknown)". No hex formatting is applied, unlike the integer templates in this package.
   */
  public String printUnknownEntity(final L2RichValue<?> value) throws L2Exception {
    return value.toString() + " - (unknown)";
  }

}
