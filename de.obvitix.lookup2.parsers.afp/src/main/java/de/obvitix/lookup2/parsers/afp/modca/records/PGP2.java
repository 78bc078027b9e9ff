/*
 * PGP record whose answers come from its parsed children, namely the SHSideTpl field and the
 * PGP2RGContainerTpl container.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.modca.containers.PGP2RGContainerTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SHSideTpl;
import de.obvitix.lookup2.parsers.afp.rich.RichAFPRecord;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class PGP2 extends RichAFPRecord implements PGP {
  
  public PGP2(L2ParentElement parent, RichRecordTpl tpl) {
    super(parent, tpl);
  }
  
  @Override
  public boolean isDefaultPagePlacement() {
    // Default placement is decided by the SHSideTpl field's matched entity, cast to SHSideValues.
    SHSideTpl.SHSideValues shside = (SHSideTpl.SHSideValues) ((RichField)findDownTpl(SHSideTpl.class)).matchingEntity();
    return shside.isDefaultPagePlacement();
  }
  
  @Override
  public int repeatingGroupCount() {
    // The group count is the number of children in the container, so it follows however many
    // groups were parsed. getRepeatingGroup casts the child at the same index to PGP2RG.
    return ((RichContainer) findDownTpl(PGP2RGContainerTpl.class)).getChildren().size();
  }
  
  @Override
  public PGPRG getRepeatingGroup(int index) {
    return (PGP2RG) ((RichContainer)findDownTpl(PGP2RGContainerTpl.class)).getChildren().get(index);
  }
}
