/*
 * Template for a 12-byte UTF-16BE device type, which is six characters of text, read into a plain
 * RichField.
 */
package de.obvitix.lookup2.parsers.afp.cmr.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.StringText;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**
 * "Device Type" field.
 * 
 * Format:
 * <ul>
 * <li>Bytes: 12</li>
 * <li>UTF-16BE String</li>
 * </ul>
 * 
 */
public class CMRDeviceTypeTpl extends RichFieldTpl {

  public static final CMRDeviceTypeTpl INSTANCE = new CMRDeviceTypeTpl();

  @Override
  public RichField instantiate(final L2ParentElement parentElement) {
    return new RichField(parentElement, this);
  }

  public CMRDeviceTypeTpl() {
    // Each construction allocates its own 12-byte FixedLengthTpl rather than sharing a constant,
    // so INSTANCE and any other instance hold separate length objects.
    super("DType", "Device Type", new FixedLengthTpl(Integer.valueOf(12)), StringText.UTF_16BE);
  }

}
