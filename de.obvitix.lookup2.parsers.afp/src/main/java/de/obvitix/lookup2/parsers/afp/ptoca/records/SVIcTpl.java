/*
 * Template for the chained Set Variable Space Character Increment control sequence. Its check
 * requires the CSTypeTpl field to hold 197 and its length comes from CSLengthTpl.LENGTH. Its
 * layout is the type field followed by one INCRMENTTpl field, and each match becomes a generic
 * CSRecord rather than a record class of its own.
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

public class SVIcTpl extends RichRecordTpl implements IChainedCS {

  public static final SVIcTpl INSTANCE = new SVIcTpl();

  public SVIcTpl() {
    super("SVI", "Set Variable Space Character Increment (chained)", Icons.PTOCA_SDF.getImage(),
        CSLengthTpl.LENGTH);

    // SVIuTpl checks 196 instead, with the same layout.
    addCheck(new CheckFieldMatch(1, CSTypeTpl.INSTANCE, ValueFactory.createValue(197)));
  }

  @Override
  public void constitute() {
    addLazyElementTemplate(CSTypeTpl.INSTANCE);
    addElementTemplate(INCRMENTTpl.INSTANCE);
  }

  @Override
  public RichRecord instantiate(L2ParentElement aParentElement) {
    return new CSRecord(aParentElement, this);
  }

}
