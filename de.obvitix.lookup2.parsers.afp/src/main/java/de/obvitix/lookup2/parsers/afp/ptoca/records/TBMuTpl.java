/*
 * Template for the unchained Temporary Baseline Move control sequence, chosen when the CSTypeTpl
 * field holds 120 rather than the 121 of TBMcTpl. Length, icon and layout match the chained form:
 * type field, TbmDIRCTIONTpl, then TbmPRECSIONTpl and INCRMENTTpl. Each match becomes a CSRecord.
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

public class TBMuTpl extends RichRecordTpl implements IUnchainedCS {

  public static final TBMuTpl INSTANCE = new TBMuTpl();

  public TBMuTpl() {
    super("TBM", "Temporary Baseline Move (unchained)", Icons.PTOCA_SDF.getImage(), CSLengthTpl.LENGTH);

    addCheck(new CheckFieldMatch(1, CSTypeTpl.INSTANCE, ValueFactory.createValue(120)));
  }

  @Override
  public void constitute() {
    addLazyElementTemplate(CSTypeTpl.INSTANCE);
    addElementTemplate(TbmDIRCTIONTpl.INSTANCE);
    // These two fields take the extra false argument and the direction field does not, so a change
    // to this layout should be mirrored in TBMcTpl to keep both forms alike.
    addElementTemplate(TbmPRECSIONTpl.INSTANCE, false);
    addElementTemplate(INCRMENTTpl.INSTANCE, false);
  }

  @Override
  public RichRecord instantiate(L2ParentElement aParentElement) {
    return new CSRecord(aParentElement, this);
  }

}
