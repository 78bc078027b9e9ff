/*
 * Record class for the BDM structured field, created by BDMTpl.instantiate. It takes its name from
 * the BSF_DMNameTpl field and, once read, starts a DataMap from itself.
 */
package de.obvitix.lookup2.parsers.afp.line.records;

import de.obvitix.lookup2.parsers.afp.line.fields.BSF_DMNameTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.BeginRecord;
import de.obvitix.lookup2.parsers.afp.objects.DataMap;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class BDM extends BeginRecord {
  public BDM(L2ParentElement parent, RichRecordTpl template) {
    super(parent, template);
  }

  @Override
  protected Class<? extends RichFieldTpl> getNameFieldClass() {
    return BSF_DMNameTpl.class;
  }

  @Override
  public boolean afterRead() {
    // The base afterRead runs first and its result is returned unchanged. DataMap.create runs only
    // after it, and its outcome is not folded into the return value.
    boolean rc = super.afterRead();
    DataMap.create(this);
    return rc;
  }
}
