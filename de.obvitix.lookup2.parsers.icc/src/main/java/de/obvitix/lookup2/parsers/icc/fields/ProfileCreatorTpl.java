/*
 * Describes the profile creator field as four fixed bytes decoded as ISO-8859-1 text. The shared
 * INSTANCE builds ProfileCreator fields so values show their hex bytes next to the text.
 */
package de.obvitix.lookup2.parsers.icc.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.StringText;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class ProfileCreatorTpl extends RichFieldTpl {

   public static final ProfileCreatorTpl INSTANCE = new ProfileCreatorTpl();

   public ProfileCreatorTpl() {
      super("Creator", "Profile Creator", FixedLengthTpl.LENGTH_4, StringText.ISO_8859_1);
   }

   @Override
   public RichField instantiate(L2ParentElement parentElement) {
      // One new ProfileCreator per parent element, each pointing back at this template.
      return new ProfileCreator(parentElement, this);
   }
}
