/*
 * A glyph ID field whose title carries its position within the parent.
 */
package de.obvitix.lookup2.parsers.afp.ptoca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;

/**
 * l2afp internal
 *
 *
 */


public class GLYPHID extends RichField {

  public GLYPHID(final L2ParentElement parentElement, final RichFieldTpl template) {
    super(parentElement, template);
  }


  @Override
  public String getTitle() {
    // The 1-based index counts every child of the parent, so the third child shows " (3)" whatever
    // type the earlier children are.
    return super.getTitle() + " (" + (this.getParent().getChildren().indexOf(this) + 1) + ")";
  }

}
