/*
 * Describes the four-byte unsigned process colour space field. It keeps no value list of its own:
 * getValueSet returns the entries of DataColorSpaceTpl.Values, so both fields recognise the same
 * codes. printUnknownEntity formats anything else in hex.
 */
package de.obvitix.lookup2.parsers.icc.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.api.rich.L2RichValueEntity;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueHelper;
import de.obvitix.lookup2.plugins.api.L2Exception;

public class ProcessColorSpaceTpl extends RichFieldTpl {

   public static final ProcessColorSpaceTpl INSTANCE = new ProcessColorSpaceTpl();

   public ProcessColorSpaceTpl() {
      super("PCS", "Process Color Space", FixedLengthTpl.LENGTH_4, BinaryInteger.UBIN);
   }

   @Override
   public RichField instantiate(L2ParentElement parentElement) {
      return new RichField(parentElement, this);
   }

   public L2RichValueEntity[] getValueSet() {
      // Any entry added to or changed in DataColorSpaceTpl.Values changes what this field
      // recognises too.
      return DataColorSpaceTpl.Values.values();
   }

   public String printUnknownEntity(L2RichValue<?> value) throws L2Exception {
      // Hex with width 4 between x' and ', followed by ' - (unknown)'; an L2Exception from asLong
      // propagates.
      return ValueHelper.longToHexString(value.asLong(), 4, null, "x'", "'") + " - (unknown)";
   }
}
