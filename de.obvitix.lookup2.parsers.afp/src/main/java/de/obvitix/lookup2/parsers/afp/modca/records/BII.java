/*
 * Record class for BII. It extends BeginRecord, uses BSF_ImoNameTpl for its name field and hands
 * itself to Image.create after reading.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.modca.fields.BSF_ImoNameTpl;
import de.obvitix.lookup2.parsers.afp.objects.Image;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class BII extends BeginRecord {
  
  public BII(final L2ParentElement parentElement, final RichRecordTpl template) {
    super(parentElement, template);
  }
  
  @Override
  protected Class<? extends RichFieldTpl> getNameFieldClass() {
    return BSF_ImoNameTpl.class;
  }
  
  @Override
  public boolean afterRead() {
    // Calling super first lets Image.create work on a record the base has finished; whatever the
    // image step does, the base result is what gets returned.
    boolean isOK = super.afterRead();
    Image.create(this);
    return isOK;
  }

    
}
