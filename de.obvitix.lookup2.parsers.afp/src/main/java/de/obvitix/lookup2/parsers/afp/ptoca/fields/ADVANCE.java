/*
 * A RichField whose title carries its 1-based position among its parent's children, so repeated
 * ADVANCE entries can be told apart.
 */
package de.obvitix.lookup2.parsers.afp.ptoca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;

public class ADVANCE extends RichField
   {
   public ADVANCE(L2ParentElement parentElement, RichFieldTpl template)
      {
      super(parentElement, template);
      }
   
   @Override
   public String getTitle()
      {
      // Example: as the parent's third child, the field gets " (3)" appended to the inherited
      // title.
      return super.getTitle() + " (" + (getParent().getChildren().indexOf(this) + 1) + ")";
      }
   }
