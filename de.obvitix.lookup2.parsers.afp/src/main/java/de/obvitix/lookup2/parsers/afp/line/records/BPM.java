/*
 * Record class for the BPM structured field, created by BPMTpl. It takes its name from
 * BSF_PMNameTpl and, once read, starts a PageMap from itself.
 */
package de.obvitix.lookup2.parsers.afp.line.records;

import de.obvitix.lookup2.parsers.afp.line.fields.BSF_PMNameTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.BeginRecord;
import de.obvitix.lookup2.parsers.afp.objects.PageMap;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class BPM extends BeginRecord {
  public BPM(L2ParentElement parent, RichRecordTpl template) {
    super(parent, template);
  }

  @Override
  protected Class<? extends RichFieldTpl> getNameFieldClass() {
    return BSF_PMNameTpl.class;
  }

  @Override
  public boolean afterRead() {
    // The base afterRead runs first and its result is returned as is. PageMap.create follows it
    // and does not change the return value.
    boolean rc = super.afterRead();
    PageMap.create(this);
    return rc;
  }
}
