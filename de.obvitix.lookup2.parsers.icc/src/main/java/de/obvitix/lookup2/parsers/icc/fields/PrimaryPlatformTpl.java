/*
 * Describes the four-byte unsigned primary platform field and the platform codes it recognises.
 * Values pairs each code with the text printed for it, and getValueSet hands these entries to the
 * base template. printUnknownEntity formats any other code in hex. Each parsed field is a plain
 * RichField tied to the shared INSTANCE.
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

public class PrimaryPlatformTpl extends RichFieldTpl {

   public enum Values implements L2RichValueEntity {

      /**
       * Each entry pairs a four-byte code with one description, returned by both getDescription
       * and printValue.
       */
      APPL    (ValueFactory.createValue(0x4150504C), "Apple Computer, Inc. ('APPL')"),
      MSFT    (ValueFactory.createValue(0x4D534654), "Microsoft Corporation ('MSFT')"),
      SGI     (ValueFactory.createValue(0x53474920), "Silicon Graphics, Inc. ('SGI ')"),
      SUNW    (ValueFactory.createValue(0x53554E57), "Sun Microsystems, Inc. ('SUNW')"),
      /**
       * Two entries cover an unset platform, one for four space bytes and one for zero, each with
       * its own description.
       */
      EMPTY   (ValueFactory.createValue(0x20202020), "Not defined (Spaces)"),
      NOTDEF  (ValueFactory.createValue(0L), "Not Defined (Null)")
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

   public static final PrimaryPlatformTpl INSTANCE = new PrimaryPlatformTpl();

   public PrimaryPlatformTpl() {
      super("Platform", "Primary Platform", FixedLengthTpl.LENGTH_4, BinaryInteger.UBIN);
   }

   @Override
   public RichField instantiate(L2ParentElement parentElement) {
      // No subclass is used, so display of listed codes relies entirely on the Values
      // descriptions.
      return new RichField(parentElement, this);
   }

   public L2RichValueEntity[] getValueSet() {
      return Values.values();
   }

   /**
    * Writes the value in hex with width 4 between x' and ', then ' - (unknown)'. An L2Exception
    * from asLong propagates.
    */
   public String printUnknownEntity(L2RichValue<?> value) throws L2Exception {
      return ValueHelper.longToHexString(value.asLong(), 4, null, "x'", "'") + " - (unknown)";
   }
}
