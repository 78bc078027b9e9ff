/*
 * Template for the two-byte unsigned glyph advance field. Unlike the other field templates, it
 * instantiates ADVANCE, so each value read shows its position in its title.
 */
package de.obvitix.lookup2.parsers.afp.ptoca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class ADVANCETpl extends RichFieldTpl
   {
   public static final ADVANCETpl INSTANCE = new ADVANCETpl();
   
   public ADVANCETpl()
      {
      super("ADVANCE",
            "Glyph advance",
            FixedLengthTpl.LENGTH_2,
            BinaryInteger.UBIN);
      }
   
   @Override
   public RichField instantiate(L2ParentElement parentElement)
      {
      // Returning ADVANCE here is what adds the position numbering to the title.
      return new ADVANCE(parentElement, this);
      }
   }
