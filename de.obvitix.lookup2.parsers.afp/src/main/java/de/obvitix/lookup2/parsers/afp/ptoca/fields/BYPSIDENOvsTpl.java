/*
 * Defines BYPSIDEN as a one-byte unsigned field whose known values come from the nested enum.
 * Lookup ignores the upper four bits: matchingEntity masks the value with 0x0F before the
 * superclass search, so the low nibble alone picks the entry. printValue returns only the
 * description, which already spells out the bit pattern. Values with no matching entry are printed
 * as hex by printUnknownEntity.
 */
package de.obvitix.lookup2.parsers.afp.ptoca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.api.rich.L2RichValueEntity;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.LongValue;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueHelper;
import de.obvitix.lookup2.plugins.api.L2Exception;

public class BYPSIDENOvsTpl extends RichFieldTpl
   {
   /**
    * Constant names write out all eight bits, while the descriptions show only the low four after
    * "...-".
    */
   public enum BypassIdentifiersValues implements L2RichValueEntity
      {
      B00000000 (ValueFactory.createValue(0x00L), "...-0000 - Deactivate overstrike mode"),
      B00000001 (ValueFactory.createValue(0x01L), "...-0001 - No Bypass in Effect (overstrike all)"),
      B00000010 (ValueFactory.createValue(0x02L), "...-0010 - Bypass space characters"),
      B00000100 (ValueFactory.createValue(0x04L), "...-0100 - Bypass absolute moves"),
      B00000110 (ValueFactory.createValue(0x06L), "...-0110 - Bypass absolute moves and space characters"),
      B00001000 (ValueFactory.createValue(0x08L), "...-1000 - Bypass relative moves"),
      B00001010 (ValueFactory.createValue(0x0aL), "...-1010 - Bypass relative moves and space characters"),
      B00001100 (ValueFactory.createValue(0x0cL), "...-1100 - Bypass relative & absolute moves (overstrike chars and spaces)"),
      B00001110 (ValueFactory.createValue(0x0eL), "...-1110 - Bypass all moves and space characters (overstrike chars only)"),
      B00001111 (ValueFactory.createValue(0x0fL), "...-1111 - No Bypass in Effect (overstrike all)"),
      /**
       * matchingEntity's mask turns x'FF' into 0x0F, so a lookup for it finds B00001111, whose
       * description also reads "no bypass in effect".
       */
      DEF       (ValueFactory.createValue(0xffL), "Default (x'FF') - No Bypass in Effect (overstrike all)");

      private final L2RichValue<?> value;
      private final String description;

      private BypassIdentifiersValues(L2RichValue<?> value, String description)
         {
         this.value = value;
         this.description = description;
         }
      
      @Override
      public L2RichValue<?> getValue()
         {
         return value;
         }
      
      @Override
      public String getDescription()
         {
         return description;
         }
      
      /**
       * Returns the description alone, with no hex prefix, because each description starts with
       * its bit pattern or with x'FF'.
       */
      public String printValue()
         {
         return description;
         }

      }

   public static final BYPSIDENOvsTpl INSTANCE = new BYPSIDENOvsTpl();

   public BYPSIDENOvsTpl()
      {
      super("BYPSIDEN", 
            "Bypass identifiers", 
            FixedLengthTpl.LENGTH_1, 
            BinaryInteger.UBIN);
      }

   @Override
   public RichField instantiate(L2ParentElement parentElement)
      {
      return new RichField(parentElement, this);
      }

   public L2RichValueEntity[] getValueSet()
      {
      return BypassIdentifiersValues.values();
      }

   /**
    * Example: x'36' masked with 0x0F gives 0x06 and matches B00000110, while x'03' gives 0x03,
    * which no entry holds. The cast requires a LongValue; any other value type throws
    * ClassCastException before the lookup.
    */
   @Override
   public L2RichValueEntity matchingEntity(L2RichValue<?> valueToTest)
      {
      return super.matchingEntity(((LongValue)valueToTest).binaryAnd(0x0fL));
      }

   public String printUnknownEntity(L2RichValue<?> value) throws L2Exception
      {
      return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
      }

   }
