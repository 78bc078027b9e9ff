/*
 * Template for the ICC profile data: a RawBuffer field whose length comes from RemainingLengthTpl,
 * hidden from view, and created as an ICCProfileData so that it prints as a placeholder.
 */
package de.obvitix.lookup2.parsers.afp.cmr.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.RawBuffer;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;

public class ICCProfileDataTpl extends RichFieldTpl {

  public static final ICCProfileDataTpl INSTANCE = new ICCProfileDataTpl();

  public ICCProfileDataTpl() {
    super(
      "ICCData",
      "ICC Profile Data",
      RemainingLengthTpl.INSTANCE,
      RawBuffer.INSTANCE
    );
    // Marks the template as not visible; this is the only template in this group that changes
    // visibility.
    setVisible(false);
  }

  @Override
  public RichField instantiate(final L2ParentElement parent) {
    // Returns the subclass in place of a plain RichField, so printValue shows "{data array}" and
    // not the raw buffer.
    return new ICCProfileData(parent, this);
  }
}
