/*
 * Template for the chained Set Text Orientation control sequence. The constructor sets the id,
 * label, icon and the length from CSLengthTpl.LENGTH, and adds a check that the CSTypeTpl field
 * holds 247. constitute lays out the type field, then IORNTIONTpl and BORNTIONTpl, and instantiate
 * wraps each match in an STO record.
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

public class STOcTpl extends RichRecordTpl implements IChainedCS {

  public static final STOcTpl INSTANCE = new STOcTpl();

  public STOcTpl() {
    super("STO", "Set Text Orientation (chained)", Icons.PTOCA_SDF.getImage(), CSLengthTpl.LENGTH);

    // This value is the only thing that separates it from STOuTpl, which expects 246 with the same
    // layout.
    addCheck(new CheckFieldMatch(1, CSTypeTpl.INSTANCE, ValueFactory.createValue(247)));
  }

  @Override
  public void constitute() {
    addLazyElementTemplate(CSTypeTpl.INSTANCE);
    addElementTemplate(IORNTIONTpl.INSTANCE);
    addElementTemplate(BORNTIONTpl.INSTANCE);
  }

  @Override
  public RichRecord instantiate(L2ParentElement aParentElement) {
    return new STO(aParentElement, this);
  }

}
