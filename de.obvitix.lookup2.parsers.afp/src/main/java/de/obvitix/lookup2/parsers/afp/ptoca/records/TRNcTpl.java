/*
 * Template for the chained Transparent Data control sequence, accepted when the CSTypeTpl field
 * holds 219. Its length comes from CSLengthTpl.LENGTH, and the layout is the type field followed
 * by one TRNDATATpl field added with false as second argument. instantiate returns a TRN record,
 * so the data text shows up in its label and search string.
 */
package de.obvitix.lookup2.parsers.afp.ptoca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.decorators.BoldDecorator;
import de.obvitix.lookup2.parsers.afp.ptoca.fields.CSLengthTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.fields.CSTypeTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.fields.TRNDATATpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class TRNcTpl extends RichRecordTpl implements IChainedCS {

  public static final TRNcTpl INSTANCE = new TRNcTpl();

  public TRNcTpl() {
    super("TRN", "Transparent Data (chained)", Icons.PTOCA_SDF.getImage(), CSLengthTpl.LENGTH);

    // Both Transparent Data templates set BoldDecorator, so chained and unchained records get the
    // same decoration.
    setDecorator(BoldDecorator.INSTANCE);

    addCheck(new CheckFieldMatch(1, CSTypeTpl.INSTANCE, ValueFactory.createValue(219)));
  }

  @Override
  public void constitute() {
    addLazyElementTemplate(CSTypeTpl.INSTANCE);
    addElementTemplate(TRNDATATpl.INSTANCE, false);
  }

  @Override
  public RichRecord instantiate(L2ParentElement aParentElement) {
    return new TRN(aParentElement, this);
  }

}
