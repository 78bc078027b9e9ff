/*
 * Record class for the BDX structured field, created by BDXTpl. It only tells the BeginRecord base
 * class that its name is held in the BSF_DMXNameTpl field.
 */
package de.obvitix.lookup2.parsers.afp.line.records;

import de.obvitix.lookup2.parsers.afp.line.fields.BSF_DMXNameTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.BeginRecord;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class BDX extends BeginRecord {
  public BDX(L2ParentElement parent, RichRecordTpl template) {
    super(parent, template);
  }

  @Override
  protected Class<? extends RichFieldTpl> getNameFieldClass() {
    return BSF_DMXNameTpl.class;
  }
}
