/*
 * Record class for BFG; apart from the BeginRecord base, it only supplies BSF_FEGNameTpl as its
 * name field template.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.modca.fields.BSF_FEGNameTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class BFG extends BeginRecord {
  
  public BFG(final L2ParentElement parentElement, final RichRecordTpl template) {
    super(parentElement, template);
  }
  
  /**
   * Must match the name template that BFGTpl.constitute registers.
   */
  @Override
  protected Class<? extends RichFieldTpl> getNameFieldClass() {
    return BSF_FEGNameTpl.class;
  }

}
