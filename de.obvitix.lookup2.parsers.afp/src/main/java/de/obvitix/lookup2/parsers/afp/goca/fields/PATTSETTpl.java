/*
 * Template for the field PATTSET, Pattern Set Id, built with LENGTH_1 and UBIN and without a value
 * set. Each instantiate call returns a new plain RichField for the given parent, and INSTANCE is a
 * shared copy.
 */
package de.obvitix.lookup2.parsers.afp.goca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class PATTSETTpl extends RichFieldTpl
{
  public static final PATTSETTpl INSTANCE = new PATTSETTpl();
  
  public PATTSETTpl()
  {
    super("PATTSET", "Pattern Set Id", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
  }

  @Override
  public RichField instantiate(L2ParentElement parentElement)
  {
    return new RichField(parentElement, this);
  }
}
