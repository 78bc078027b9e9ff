/*
 * Record class shared by all four "Color Value" templates; it numbers its label by position and
 * always returns false from afterRead.
 */
package de.obvitix.lookup2.parsers.afp.cmt.records;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class Target_ColVal extends RichRecord
{

  public Target_ColVal(L2ParentElement parent, RichRecordTpl template)
  {
    super(parent, template);
  }

  /**
   * For a parent at index 2 among the grandparent's children, the label is "3. " followed by
   * getTitle().
   */
  @Override
  public String getLabel()
  {
    // 1-based position of the enclosing group among its siblings
    return getParent().getParent().getChildren().indexOf(getParent()) + 1
        + ". " + getTitle();
  }

  @Override
  public boolean afterRead()
  {
    return false;
  }
}
