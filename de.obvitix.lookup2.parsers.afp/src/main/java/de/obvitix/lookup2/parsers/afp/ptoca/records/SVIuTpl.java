/*
 * Template for the unchained Set Variable Space Character Increment control sequence, selected
 * when the CSTypeTpl field holds 196. The record length comes from CSLengthTpl.LENGTH and the
 * layout is the type field plus a single INCRMENTTpl field. instantiate returns a plain CSRecord.
 */
package de.obvitix.lookup2.parsers.afp.ptoca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.ptoca.fields.CSLengthTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.fields.CSTypeTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.fields.INCRMENTTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class SVIuTpl extends RichRecordTpl implements IUnchainedCS {

  public static final SVIuTpl INSTANCE = new SVIuTpl();

  public SVIuTpl() {
    super("SVI", "Set Variable Space Character Increment (unchained)", Icons.PTOCA_SDF.getImage(),
        CSLengthTpl.LENGTH);

    addCheck(new CheckFieldMatch(1, CSTypeTpl.INSTANCE, ValueFactory.createValue(196)));
  }

  @Override
  public void constitute() {
    // These are the same two parts as in SVIcTpl; only the type value in the check differs.
    addLazyElementTemplate(CSTypeTpl.INSTANCE);
    addElementTemplate(INCRMENTTpl.INSTANCE);
  }

  @Override
  public RichRecord instantiate(L2ParentElement aParentElement) {
    return new CSRecord(aParentElement, this);
  }

}
