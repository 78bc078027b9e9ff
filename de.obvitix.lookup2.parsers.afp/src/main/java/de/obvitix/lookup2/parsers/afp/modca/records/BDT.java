/*
 * Record class for BDT. It uses BSF_DocNameTpl for its name field on top of BeginRecordFQN and
 * passes itself to Document.create once reading is done.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.modca.fields.BSF_DocNameTpl;
import de.obvitix.lookup2.parsers.afp.objects.Document;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class BDT extends BeginRecordFQN {
  
  public BDT(final L2ParentElement parentElement, final RichRecordTpl template) {
    super(parentElement, template);
  }
  
  @Override
  protected Class<? extends RichFieldTpl> getNameFieldClass() {
    return BSF_DocNameTpl.class;
  }
  
  @Override
  public boolean afterRead() {
    // The base afterRead finishes before Document.create runs; the flag returned is the base
    // result alone, so nothing from Document.create reaches the caller.
    boolean isOK = super.afterRead();
    Document.create(this);
    return isOK;
  }


}
