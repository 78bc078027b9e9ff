/*
 * Describes the two-byte unsigned profile flags field and names every combination of its three
 * lowest bits. Values lists codes 0 through 7, each description spelling the bits out as a binary
 * pattern. getValueSet exposes these entries to the base template, and printUnknownEntity formats
 * other values in hex with width 2.
 */
package de.obvitix.lookup2.parsers.icc.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.api.rich.L2RichValueEntity;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueHelper;
import de.obvitix.lookup2.plugins.api.L2Exception;

public class ProfileFlagsTpl extends RichFieldTpl {

   public enum Values implements L2RichValueEntity {

      /**
       * Entry names and description prefixes give the three bits from high to low. Per the
       * descriptions, bit 0 is embedded, bit 1 is not-independent use, and bit 2 is related MCS
       * channels.
       */
      B000(ValueFactory.createValue(0x0000), "-000 - NOT embedded, can be used independently, unrelated MCS channels"),
      B001(ValueFactory.createValue(0x0001), "-001 - Embedded, can be used independently, unrelated MCS channels"),
      B010(ValueFactory.createValue(0x0002), "-010 - Not embedded, NOT to be used independently, unrelated MCS channels"),
      B011(ValueFactory.createValue(0x0003), "-011 - Embedded, NOT to be used independently, unrelated MCS channels"),
      B100(ValueFactory.createValue(0x0004), "-100 - NOT embedded, can be used independently, related MCS channels"),
      /**
       * Example: 5 is binary 101, so embedded, independent use allowed, related MCS channels.
       */
      B101(ValueFactory.createValue(0x0005), "-101 - Embedded, can be used independently, related MCS channels"),
      B110(ValueFactory.createValue(0x0006), "-110 - Not embedded, NOT to be used independently, related MCS channels"),
      B111(ValueFactory.createValue(0x0007), "-111 - Embedded, NOT to be used independently, related MCS channels")
      ;

      private final L2RichValue<?> value;
      private final String description;

      private Values(L2RichValue<?> value, String description) {
         this.value = value;
         this.description = description;
      }
      @Override
      public L2RichValue<?> getValue() {
         return value;
      }
      public String getDescription() {
         return description;
      }
      public String printValue() {
         return description;
      }
   }

   public static final ProfileFlagsTpl INSTANCE = new ProfileFlagsTpl();

   public ProfileFlagsTpl() {
      // The only template among these with LENGTH_2; the rest read four bytes.
      super("Flags", "Profile Flags", FixedLengthTpl.LENGTH_2, BinaryInteger.UBIN);
   }

   @Override
   public RichField instantiate(L2ParentElement parentElement) {
      return new RichField(parentElement, this);
   }

   public L2RichValueEntity[] getValueSet() {
      return Values.values();
   }

   /**
    * Width 2 matches the two-byte length, where the four-byte templates pass 4. A value such as
    * 0x0008, with a bit above the lowest three set, has no entry in Values.
    */
   public String printUnknownEntity(L2RichValue<?> value) throws L2Exception {
      return ValueHelper.longToHexString(value.asLong(), 2, null, "x'", "'") + " - (unknown)";
   }
}
