/*
 * Defines BORNTION as a two-byte field decoded by BinaryOrientation, with the entries of
 * Orientations as its known values. A value that matches none of them is printed by
 * printUnknownEntity as hex in x'…' followed by "(unknown)".
 */
package de.obvitix.lookup2.parsers.afp.ptoca.fields;

import de.obvitix.lookup2.parsers.afp.Orientations;
import de.obvitix.lookup2.parsers.afp.datatypes.BinaryOrientation;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.api.rich.L2RichValueEntity;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueHelper;
import de.obvitix.lookup2.plugins.api.L2Exception;

public class BORNTIONTpl extends RichFieldTpl
   {
   public static final BORNTIONTpl INSTANCE = new BORNTIONTpl();

   public BORNTIONTpl()
      {
      super("BORNTION", 
            "B-axis orientation", 
            FixedLengthTpl.LENGTH_2, 
            BinaryOrientation.INSTANCE);
      }

   @Override
   public RichField instantiate(L2ParentElement parentElement)
      {
      return new RichField(parentElement, this);
      }

   /**
    * Takes its entries from the separate Orientations type rather than from a nested enum, as the
    * other value-set fields do.
    */
   public L2RichValueEntity[] getValueSet()
      {
      return Orientations.values();
      }
   
   public String printUnknownEntity(L2RichValue<?> value) throws L2Exception
      {
      // The width argument is 2 here, where the one-byte fields pass 1; this follows the field's
      // fixed two-byte length.
      return ValueHelper.longToHexString(value.asLong(), 2, null, "x'", "'") + " - (unknown)";
      }

   }
