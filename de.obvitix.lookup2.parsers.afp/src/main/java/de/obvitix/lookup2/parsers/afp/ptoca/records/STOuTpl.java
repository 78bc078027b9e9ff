/*
 * Template for the unchained Set Text Orientation control sequence, accepted only when the
 * CSTypeTpl field holds 246. Its length comes from CSLengthTpl.LENGTH. constitute lists the type
 * field followed by the IORNTIONTpl and BORNTIONTpl fields, and instantiate creates an STO record,
 * the same class the chained form uses.
 */
package de.obvitix.lookup2.parsers.afp.ptoca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.ptoca.fields.BORNTIONTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.fields.CSLengthTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.fields.CSTypeTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.fields.IORNTIONTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class STOuTpl extends RichRecordTpl implements IUnchainedCS {

  public static final STOuTpl INSTANCE = new STOuTpl();

  public STOuTpl() {
    super("STO", "Set Text Orientation (unchained)", Icons.PTOCA_SDF.getImage(), CSLengthTpl.LENGTH);

    addCheck(new CheckFieldMatch(1, CSTypeTpl.INSTANCE, ValueFactory.createValue(246)));
  }

  @Override
  public void constitute() {
    addLazyElementTemplate(CSTypeTpl.INSTANCE);
    addElementTemplate(IORNTIONTpl.INSTANCE);
    addElementTemplate(BORNTIONTpl.INSTANCE);
  }

  @Override
  public RichRecord instantiate(L2ParentElement aParentElement) {
    // Shares the STO record class with STOcTpl, so both forms produce the same record type and
    // differ only in the type value checked.
    return new STO(aParentElement, this);
  }

}
