/*
 * Describes the device manufacturer field as four fixed bytes read as ISO-8859-1 text. The shared
 * INSTANCE creates DeviceManufacturer fields, so values print with the text-plus-hex form.
 */
package de.obvitix.lookup2.parsers.icc.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.StringText;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class DeviceManufacturerTpl extends RichFieldTpl {

   public static final DeviceManufacturerTpl INSTANCE = new DeviceManufacturerTpl();

   public DeviceManufacturerTpl() {
      super("Manufacturer", "Device Manufacturer", FixedLengthTpl.LENGTH_4, StringText.ISO_8859_1);
   }

   @Override
   public RichField instantiate(L2ParentElement parentElement) {
      // Each call returns a new field bound to the given parent and to this template.
      return new DeviceManufacturer(parentElement, this);
   }
}
