/*
 * Record type shared by every source color-value template. It does no post-read work and labels
 * itself by its parent's position among that parent's siblings.
 */
package de.obvitix.lookup2.parsers.afp.cmt.records;

import java.util.List;

import de.obvitix.lookup2.parsers.api.L2Element;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class Source_ColVal extends RichRecord
{

  public Source_ColVal(L2ParentElement parent, RichRecordTpl template)
  {
    super(parent, template);
  }

  @Override
  public boolean afterRead()
  {
    return false;
  }
  
  @Override
  public String getLabel()
  {
    //Hole alle Geschwister
    final List<L2Element> siblings = getParent().getParent().getChildren();
    
    //Feststellen, welche Position die eigenen Eltern innerhalb der Geschwister haben
    int elementNumber = siblings.indexOf(getParent()) + 1;
    
    // For example, a parent that is the third child sits at index 2, and adding 1 gives "3. Color
    // Value". If the parent is missing from the list, indexOf returns -1 and the label starts with
    // "0.".
    return elementNumber + ". " + getTitle();
  }
}
