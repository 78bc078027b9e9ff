/*
 * Defines ALTTEXT as a text field that takes whatever length its parent has left and decodes those
 * bytes with StringTextUserDataEncoding. It is read into a plain RichField.
 */
package de.obvitix.lookup2.parsers.afp.ptoca.fields;

import de.obvitix.lookup2.parsers.afp.datatypes.StringTextUserDataEncoding;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;

public class ALTTEXTTpl extends RichFieldTpl
   {
   public static final ALTTEXTTpl INSTANCE = new ALTTEXTTpl();
   
   public ALTTEXTTpl()
      {
      // RemainingLengthTpl sizes this field by what the parent has left, as it does for the GOR
      // and initial-text-condition containers.
      super("ALTTEXT",
            "Alternate Text",
            RemainingLengthTpl.INSTANCE, 
            StringTextUserDataEncoding.INSTANCE);
      }

   @Override
   public RichField instantiate(L2ParentElement parentElement)
      {
      return new RichField(parentElement, this);
      }
   }
