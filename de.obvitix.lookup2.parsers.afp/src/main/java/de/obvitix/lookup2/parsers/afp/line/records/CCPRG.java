/*
 * Repeating group record built by CCPRGTpl. It is labelled with its 1-based position among its
 * parent's children and then its id, for example "2. " followed by the id for the second child.
 */
package de.obvitix.lookup2.parsers.afp.line.records;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordContext;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class CCPRG extends RichRecordContext {

  public CCPRG(L2ParentElement parent, RichRecordTpl type) {
    super(parent, type);
  }
  
  @Override
  public String getLabel() {
    return (getParent().getChildren().indexOf(this) + 1) + ". " + getId();
  }
}
