/*
 * Describes ADJSTMNT as a fixed two-byte unsigned binary integer, read into a plain RichField with
 * no value set and no custom title.
 */
package de.obvitix.lookup2.parsers.afp.ptoca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class ADJSTMNTTpl extends RichFieldTpl
   {
   
   public static final ADJSTMNTTpl INSTANCE = new ADJSTMNTTpl();

   public ADJSTMNTTpl()
      {
      // UBIN reads the two bytes as unsigned, so the value runs from 0 to 65535.
      super("ADJSTMNT",
            "Adjustment",
            FixedLengthTpl.LENGTH_2,
            BinaryInteger.UBIN);
      }
   
   @Override
   public RichField instantiate(L2ParentElement parentElement)
      {
      return new RichField(parentElement, this);
      }

   }
