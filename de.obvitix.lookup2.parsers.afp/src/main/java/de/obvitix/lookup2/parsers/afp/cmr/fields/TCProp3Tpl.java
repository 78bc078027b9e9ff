/*
 * Defines the template for a fixed-length UTF-16BE text field named "Prop3", with a description,
 * and creates plain RichFields from it.
 */
package de.obvitix.lookup2.parsers.afp.cmr.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.StringText;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**
 * Unlike TCProp1Tpl and TCProp2Tpl, this class declares no value enum, getValueSet or
 * printUnknownEntity.
 */
public class TCProp3Tpl extends RichFieldTpl {

  // ================================================================================
  // Constants
  // ================================================================================

  public static final TCProp3Tpl INSTANCE = new TCProp3Tpl();

  // ================================================================================
  // Constructor
  // ================================================================================

  public TCProp3Tpl() {
    // FixedLengthTpl.LENGTH_8 sets the byte count and StringText.UTF_16BE decodes it. In UTF-16BE,
    // characters in the Basic Multilingual Plane take two bytes each.
    super("Prop3", "Halftone Characterization", FixedLengthTpl.LENGTH_8, StringText.UTF_16BE);
  }

  // ================================================================================
  // Utilities
  // ================================================================================

  @Override
  public RichField instantiate(final L2ParentElement parent) {
    // Each call creates a new RichField tied to the given parent and to this shared template.
    return new RichField(parent, this);
  }

}
