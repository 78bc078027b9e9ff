/*
 * Template for the unchained Transparent Data control sequence, selected when the CSTypeTpl field
 * holds 218 rather than the 219 of TRNcTpl. It shares the CSLengthTpl.LENGTH length, the
 * BoldDecorator, the type field plus TRNDATATpl layout, and the TRN record class, whose label and
 * search string are built from the TRNDATATpl value.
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

public class TRNuTpl extends RichRecordTpl implements IUnchainedCS {

  public static final TRNuTpl INSTANCE = new TRNuTpl();

  public TRNuTpl() {
    super("TRN", "Transparent Data (unchained)", Icons.PTOCA_SDF.getImage(), CSLengthTpl.LENGTH);

    setDecorator(BoldDecorator.INSTANCE);

    addCheck(new CheckFieldMatch(1, CSTypeTpl.INSTANCE, ValueFactory.createValue(218)));
  }

  @Override
  public void constitute() {
    addLazyElementTemplate(CSTypeTpl.INSTANCE);
    addElementTemplate(TRNDATATpl.INSTANCE, false);
  }

  @Override
  public RichRecord instantiate(L2ParentElement aParentElement) {
    // TRN looks up TRNDATATpl below itself, so that field must stay in constitute for the label to
    // carry the data; without it TRN falls back to the plain CSRecord label.
    return new TRN(aParentElement, this);
  }

}
