/*
 * Template for the chained Temporary Baseline Move control sequence. The constructor gives the
 * record its id, label, icon and CSLengthTpl.LENGTH, and accepts it only when the CSTypeTpl field
 * holds 121. constitute lays out the type field, a TbmDIRCTIONTpl field, then TbmPRECSIONTpl and
 * INCRMENTTpl, and instantiate yields a plain CSRecord.
 */
package de.obvitix.lookup2.parsers.afp.ptoca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.ptoca.fields.CSLengthTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.fields.CSTypeTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.fields.INCRMENTTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.fields.TbmDIRCTIONTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.fields.TbmPRECSIONTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class TBMcTpl extends RichRecordTpl implements IChainedCS {

  public static final TBMcTpl INSTANCE = new TBMcTpl();

  public TBMcTpl() {
    super("TBM", "Temporary Baseline Move (chained)", Icons.PTOCA_SDF.getImage(), CSLengthTpl.LENGTH);

    addCheck(new CheckFieldMatch(1, CSTypeTpl.INSTANCE, ValueFactory.createValue(121)));
  }

  @Override
  public void constitute() {
    addLazyElementTemplate(CSTypeTpl.INSTANCE);
    addElementTemplate(TbmDIRCTIONTpl.INSTANCE);
    // Unlike the direction field, the precision and increment fields are added with false as
    // second argument; TBMuTpl passes the same flags for the same fields.
    addElementTemplate(TbmPRECSIONTpl.INSTANCE, false);
    addElementTemplate(INCRMENTTpl.INSTANCE, false);
  }

  @Override
  public RichRecord instantiate(L2ParentElement aParentElement) {
    return new CSRecord(aParentElement, this);
  }

}
