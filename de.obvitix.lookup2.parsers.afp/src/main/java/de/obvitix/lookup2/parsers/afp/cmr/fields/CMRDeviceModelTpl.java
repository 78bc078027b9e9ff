/*
 * Template for a 6-byte UTF-16BE device model, which is three characters of text, read into a
 * plain RichField. Its length object is borrowed from CMRMediaWeightTpl, which is initialised when
 * this constructor first runs.
 */
package de.obvitix.lookup2.parsers.afp.cmr.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.StringText;

/**
 * "Device Model" field.
 * 
 * Format:
 * <ul>
 * <li>Bytes: 6</li>
 * <li>UTF-16BE String</li>
 * </ul>
 * 
 */
public class CMRDeviceModelTpl extends RichFieldTpl {

  public static final CMRDeviceModelTpl INSTANCE = new CMRDeviceModelTpl();

  @Override
  public RichField instantiate(final L2ParentElement parentElement) {
    return new RichField(parentElement, this);
  }

  public CMRDeviceModelTpl() {
    super("DModel", "Device Model", CMRMediaWeightTpl.LENGTH_6, StringText.UTF_16BE);
  }

}
