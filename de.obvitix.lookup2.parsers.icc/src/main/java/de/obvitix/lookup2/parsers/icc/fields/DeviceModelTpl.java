/*
 * Describes the device model field as a fixed four-byte ISO-8859-1 string. instantiate hands out
 * DeviceModel objects, so values print with their hex bytes alongside.
 */
package de.obvitix.lookup2.parsers.icc.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.StringText;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class DeviceModelTpl extends RichFieldTpl {

   public static final DeviceModelTpl INSTANCE = new DeviceModelTpl();

   public DeviceModelTpl() {
      super("Model", "Device Model", FixedLengthTpl.LENGTH_4, StringText.ISO_8859_1);
   }

   @Override
   public RichField instantiate(L2ParentElement parentElement) {
      // A fresh DeviceModel per parent element, all sharing this template instance.
      return new DeviceModel(parentElement, this);
   }
}
