/*
 * Record class for the EDX structured field. It only reports BSF_DMXNameTpl to the EndRecord base
 * as its name field, the same type BDX uses.
 */
package de.obvitix.lookup2.parsers.afp.line.records;

import de.obvitix.lookup2.parsers.afp.line.fields.BSF_DMXNameTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.EndRecord;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class EDX extends EndRecord {
  public EDX(L2ParentElement parent, RichRecordTpl template) {
    super(parent, template);
  }

  @Override
  protected Class<? extends RichFieldTpl> getNameFieldClass() {
    return BSF_DMXNameTpl.class;
  }
}
