/*
 * A record whose label is its 1-based position among its parent's children.
 */
package de.obvitix.lookup2.parsers.afp.triplets.records;

import de.obvitix.lookup2.parsers.afp.rich.RichAFPRecord;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class T85Position extends RichAFPRecord {

  public T85Position(final L2ParentElement parent, final RichRecordTpl template) {
    super(parent, template);
  }

  @Override
  public String getLabel() {
    // For example, the third child of its parent reads "3.". A record that indexOf cannot find in
    // the parent's child list would read "0.".
    return (getParent().getChildren().indexOf(this) + 1) + ".";
  }

}
