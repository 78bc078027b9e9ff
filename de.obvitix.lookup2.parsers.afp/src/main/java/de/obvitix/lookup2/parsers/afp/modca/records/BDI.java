/*
 * Record class for BDI. It names BSF_IndxNameTpl as its name field and, after reading, hands
 * itself to DocumentIndex.create.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.modca.fields.BSF_IndxNameTpl;
import de.obvitix.lookup2.parsers.afp.objects.DocumentIndex;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class BDI extends BeginRecordFQN {
  
  public BDI(final L2ParentElement parentElement, final RichRecordTpl template) {
    super(parentElement, template);
  }
  
  @Override
  protected Class<? extends RichFieldTpl> getNameFieldClass() {
    return BSF_IndxNameTpl.class;
  }
  
  @Override
  public boolean afterRead() {
    // Calling super first lets DocumentIndex.create work on a record the base has already
    // finished; only the base result is returned.
    boolean isOK = super.afterRead();
    DocumentIndex.create(this); //kick off parsing indexes
    return isOK;
  }
  
}
