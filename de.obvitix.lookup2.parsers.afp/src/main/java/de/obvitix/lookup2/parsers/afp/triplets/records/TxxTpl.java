/*
 * Builds the template for unknown triplets with code "[XX]", the triplet icon, the shared triplet
 * length field and a red decorator.
 */
package de.obvitix.lookup2.parsers.afp.triplets.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.decorators.RedDecorator;
import de.obvitix.lookup2.parsers.afp.triplets.fields.TIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.TLengthTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

/**
 * Unknown Triplet Template
 */
public class TxxTpl extends RichRecordTpl {

  public static final TxxTpl INSTANCE = new TxxTpl();

  public TxxTpl() {
    super("[XX]", "Unknown Triplet", Icons.TRIPLET.getImage(), (L2RichLengthTpl) TLengthTpl.LENGTH);
    // set a red decorator
    setDecorator(RedDecorator.INSTANCE);
  }

  public void constitute() {
    // Registering the TID template here is what lets Txx locate the TID through findDownTpl.
    addElementTemplate(TIDTpl.INSTANCE);
  }

  @Override
  public RichRecord instantiate(final L2ParentElement parent) {
    // Each instantiation yields a new Txx bound to this template.
    return new Txx(parent, this);
  }

}
