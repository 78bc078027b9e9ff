/*
 * Declares a field labelled "Ignored Data" that takes its extent from RemainingLengthTpl and
 * decodes its bytes with StringTextUserDataEncoding.
 */
package de.obvitix.lookup2.parsers.afp.ptoca.fields;

import de.obvitix.lookup2.parsers.afp.datatypes.StringTextUserDataEncoding;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;

/**
 * l2afp internal
 *
 *
 */


public class IGNDATATpl extends RichFieldTpl {

  public final static IGNDATATpl INSTANCE = new IGNDATATpl();


  public IGNDATATpl() {
    super("IGNDATA", "Ignored Data", (L2RichLengthTpl)RemainingLengthTpl.INSTANCE, StringTextUserDataEncoding.INSTANCE);
  }


  @Override
  public RichField instantiate(L2ParentElement parentElement) {
    // No subclass is needed because this field has no custom display and no context side effects.
    return new RichField(parentElement, this);
  }

}
