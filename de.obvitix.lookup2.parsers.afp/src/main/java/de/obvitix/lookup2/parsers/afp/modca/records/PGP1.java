/*
 * Format-1 PGP record that always reports default page placement and exactly one repeating group.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.rich.RichAFPRecord;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class PGP1 extends RichAFPRecord implements PGP {
  
  public PGP1(L2ParentElement parent, RichRecordTpl tpl) {
    super(parent, tpl);
  }
  
  @Override
  public boolean isDefaultPagePlacement() {
    return true;
  }
  
  @Override
  public int repeatingGroupCount() {
    return 1;
  }
  
  @Override
  public PGPRG getRepeatingGroup(int index) {
    // The index is ignored, and each call returns a new PGP1RG over this record.
    return new PGP1RG(this);
  }
}
