package de.obvitix.lookup2.parsers.afp.ptoca.fields;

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

/**
 * One-byte BIDICT field whose value is matched exactly against the listed codes.
 */
public class BIDICTTpl extends RichFieldTpl
   {
   /**
    *    x'02'  Enable.  This value sets the default paragraph direction from the character set 
    *                    metric (CPMI) or assumes a left-to-right default.  Presentation of the 
    *                    paragraph text proceeds per the bidirectional text algorithm.  
    *
    *    x'04'  Enable.  Set the paragraph direction to left-to-right.  Presentation of the 
    *                    paragraph text proceeds per the bidirectional text algorithm.  
    *
    *    x'05'  Enable.  Set the paragraph direction to right-to-left.  Presentation of the 
    *                    paragraph text proceeds per the bidirectional text algorithm.
    *                    
    *    x'12'  Enable.  Set the paragraph direction from the previous Unicode processing field 
    *                    record.  Presentation of the paragraph text proceeds per the bidirectional
    *                    text algorithm.  
    *                    
    *    x'20'  Disable. Presentation does not proceed per the bidirectional text algorithm.  The 
    *                    paragraph direction is outherwise undetermined.  All text is presented 
    *                    according to its implicit ordering only.  
    *                    
    *    x'22'  Disable. Set the implicit ordering of text to left-to-right.  Presentation does not
    *                    proceed per the bidirectional text algorithm.
    *                    
    *    x'23'  Disable. Set the implicit ordering of text to right-to-left.  Presentation does not
    *                    proceed per the bidirectional text algorithm.   
    */
   public enum DirectionValues implements L2RichValueEntity
      {
      /**
       * Descriptions are short labels of the codes documented above; any other byte value is shown
       * through printUnknownEntity.
       */
      X02(ValueFactory.createValue( 0x02L), "Enable; set default paragraph direction (L -> R)"),
      X04(ValueFactory.createValue( 0x04L), "Enable; set paragraph direction L -> R"),
      X05(ValueFactory.createValue( 0x05L), "Enable; set paragraph direction R -> L"),
      X12(ValueFactory.createValue( 0x12L), "Enable; set from previous UCT"),
      X20(ValueFactory.createValue( 0x20L), "Disable"),
      X22(ValueFactory.createValue( 0x22L), "Disable; set text direction L -> R"),
      X23(ValueFactory.createValue( 0x23L), "Disable; set text direction R -> L");

      private final L2RichValue<?> value;
      private final String description;

      private DirectionValues(L2RichValue<?> value, String description)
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

      public String printValue()
         {
         // Formats the value as one hex byte, for example 0x12 gives "x'12' - Enable; set from
         // previous UCT".
         return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - " + description;
         }

      }
   
   public static final BIDICTTpl INSTANCE = new BIDICTTpl();

   public BIDICTTpl()
      {
      super("BIDICT", 
            "Bidi layout processing control", 
            FixedLengthTpl.LENGTH_1, 
            BinaryInteger.UBIN);
      }

   @Override
   public RichField instantiate(L2ParentElement parentElement)
      {
      return new RichField(parentElement, this);
      }

   /**
    * Entities used to match the raw value; exact equality applies because matchingEntity is not
    * overridden here.
    */
   public L2RichValueEntity[] getValueSet()
      {
      return DirectionValues.values();
      }
   
   public String printUnknownEntity(L2RichValue<?> value) throws L2Exception
      {
      // The value is printed with one hex byte, matching the one-byte field length.
      return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
      }

   }
