/*
 * Defines ALTIPOS as a two-byte signed binary integer field, read into a plain RichField with no
 * value set.
 */
package de.obvitix.lookup2.parsers.afp.ptoca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class ALTIPOSTpl extends RichFieldTpl
   {
   public static final ALTIPOSTpl INSTANCE = new ALTIPOSTpl();
   
   public ALTIPOSTpl()
      {
      // SBIN makes the value signed, unlike the UBIN fields here, so the two bytes cover -32768 to
      // 32767 and the position can be negative.
      super("ALTIPOS",
            "Alternate current inline position",
            FixedLengthTpl.LENGTH_2,
            BinaryInteger.SBIN);
      }
   
   @Override
   public RichField instantiate(L2ParentElement parentElement)
      {
      return new RichField(parentElement, this);
      }
   }
