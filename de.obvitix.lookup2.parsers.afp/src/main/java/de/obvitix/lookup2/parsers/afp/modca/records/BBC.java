/*
 * Record class for BBC. Its name field template is BSF_BCdoNameTpl, and once reading is finished
 * the record is passed to Barcode.create.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.modca.fields.BSF_BCdoNameTpl;
import de.obvitix.lookup2.parsers.afp.objects.Barcode;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class BBC extends BeginRecordFQN {
  
  public BBC(final L2ParentElement parentElement, final RichRecordTpl template) {
    super(parentElement, template);
  }
  
  @Override
  protected Class<? extends RichFieldTpl> getNameFieldClass() {
    return BSF_BCdoNameTpl.class;
  }
  
  @Override
  public boolean afterRead() {
    // The base afterRead runs first, so Barcode.create sees a fully read record; the returned flag
    // is always the base result, whatever the barcode step does.
    boolean isOK = super.afterRead();
    Barcode.create(this); //kick off parsing barcode RAW data
    return isOK;
  }
  
}
