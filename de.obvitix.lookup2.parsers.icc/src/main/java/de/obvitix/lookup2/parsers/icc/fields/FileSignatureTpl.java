/*
 * Defines the four-byte unsigned file signature field and the single value it recognises, shown as
 * 'acsp'. Values entries reach the base template through getValueSet, each pairing a fixed value
 * with the text printed for it. printUnknownEntity formats any other number in hex. Fields are
 * plain RichField objects, so every known-value description comes from this template.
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

public class FileSignatureTpl extends RichFieldTpl {

   public enum Values implements L2RichValueEntity {

      /**
       * The only listed signature. Its description serves as both getDescription and printValue,
       * so a match prints just 'acsp'.
       */
      ACSP(ValueFactory.createValue(0x61637370), "'acsp'")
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

   public static final FileSignatureTpl INSTANCE = new FileSignatureTpl();

   public FileSignatureTpl() {
      super("Signature", "File Signature", FixedLengthTpl.LENGTH_4, BinaryInteger.UBIN);
   }

   @Override
   public RichField instantiate(L2ParentElement parentElement) {
      // A plain RichField is enough here; unlike the text fields, no printValue override is used.
      return new RichField(parentElement, this);
   }

   public L2RichValueEntity[] getValueSet() {
      return Values.values();
   }

   /**
    * Formats the value in hex with width 4 between x' and ', then appends ' - (unknown)'. An
    * L2Exception from asLong propagates to the caller.
    */
   public String printUnknownEntity(L2RichValue<?> value) throws L2Exception {
      return ValueHelper.longToHexString(value.asLong(), 4, null, "x'", "'") + " - (unknown)";
   }
}
