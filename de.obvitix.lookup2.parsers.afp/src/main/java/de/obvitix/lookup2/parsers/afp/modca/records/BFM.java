/*
 * Record class for BFM. It extends BeginRecord rather than BeginRecordFQN, uses BSF_FMNameTpl for
 * its name, and passes itself to FormMap.create after reading.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.modca.fields.BSF_FMNameTpl;
import de.obvitix.lookup2.parsers.afp.objects.FormMap;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class BFM extends BeginRecord {
  
  public BFM(final L2ParentElement parentElement, final RichRecordTpl template) {
    super(parentElement, template);
  }
  
  @Override
  protected Class<? extends RichFieldTpl> getNameFieldClass() {
    return BSF_FMNameTpl.class;
  }
  
  @Override
  public boolean afterRead() {
    // Running super first means FormMap.create gets a record the base has finished with; the base
    // result is returned unchanged.
    boolean isOK = super.afterRead();
    FormMap.create(this);
    return isOK;
  }

}
