/*
 * Describes the four-byte unsigned MCS signature field, whose known values are ranges rather than
 * single codes. Each MCSSignatures entry holds an inclusive range from fromCode to toCode.
 * matchingEntity tests a field value against those ranges in declaration order, and getValueSet
 * exposes the same entries to the base template.
 */
package de.obvitix.lookup2.parsers.icc.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.api.rich.L2RichValueEntity;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.LongValue;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueHelper;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public class MCSSignatureTpl extends RichFieldTpl {

   public enum MCSSignatures implements L2RichValueEntity {
      
      /**
       * Bounds 0 and 0 give a one-value range, so only zero matches.
       */
      None(0x0L, 0x0L, "None"),
      /**
       * Inclusive range: 0x6D620003 falls inside and matches, while 0x6D620000 lies one below
       * fromCode and matches nothing.
       */
      mc(0x6D620001L, 0x6D62FFFFL, "mc");

      private final long fromCode;
      private final long toCode;
      private final String description;

      private MCSSignatures(long fromCode, long toCode, String description) {
         this.fromCode = fromCode;
         this.toCode = toCode;
         this.description = description;
      }
      @Override
      public L2RichValue<?> getValue() {
         // A new LongValue holding only the lower bound is built on each call; toCode is never
         // exposed here.
         return new LongValue(fromCode);
      }
      public String getDescription() {
         return description;
      }
      public String printValue() {
         // The bytes of fromCode are decoded one character per byte with ISO-8859-1, quoted, and
         // followed by the description.
         return "'" + StandardCharsets.ISO_8859_1.decode(ByteBuffer.wrap(ValueHelper.longToBytes(fromCode))).toString() + "' - " + description;
      }
      // an upper bound below the lower bound means an exact match on fromCode
      boolean matches(long testValue) {
         return (toCode < fromCode? testValue == fromCode : testValue >= fromCode && testValue <= toCode);
      }
   }

   public static final MCSSignatureTpl INSTANCE = new MCSSignatureTpl();

   public MCSSignatureTpl() {
      super("MCS", "MCS Signature", FixedLengthTpl.LENGTH_4, BinaryInteger.UBIN);
   }
   @Override
   public RichField instantiate(L2ParentElement parentElement) {
      return new RichField(parentElement, this);
   }
   public L2RichValueEntity[] getValueSet() {
      return MCSSignatures.values();
   }
   /**
    * Returns the first entry whose range contains the value, or null when none does. The two
    * listed ranges do not overlap, so order only decides the result if overlapping entries are
    * added.
    */
   public L2RichValueEntity matchingEntity(L2RichValue<?> valueToTest) {
      long val = valueToTest.asLong();
      for (MCSSignatures e : MCSSignatures.values()) {
         if (e.matches(val))
            return e;
      }
      return null;
   }
}
