package de.obvitix.lookup2.parsers.afp.goca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**
 * Template for the order code field. Hidden by default; {@link OrderCode}
 * makes it visible within Gxx records.
 */
public class OrderCodeTpl extends RichFieldTpl
{
  public static final OrderCodeTpl INSTANCE = new OrderCodeTpl();

  public OrderCodeTpl()
  {
    super("OrderCode", "Order Code", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
    // Hidden unless OrderCode overrides the visibility, which it does only for Gxx parents.
    setVisible(false);
  }


  @Override
  public RichField instantiate(L2ParentElement parentElement)
  {
    // Returns the OrderCode subclass, not a plain RichField, so the Gxx visibility rule and hex
    // printing apply.
    return new OrderCode(parentElement, this);
  }

}
