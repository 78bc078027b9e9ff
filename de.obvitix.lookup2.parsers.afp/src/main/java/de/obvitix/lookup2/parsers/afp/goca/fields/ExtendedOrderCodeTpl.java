/*
 * Defines the two-byte UBIN OrderCode field and hides it with setVisible(false). Its instances are
 * ExtendedOrderCode objects, which print the value as two-byte hex.
 */
package de.obvitix.lookup2.parsers.afp.goca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**
 * <p>
 * <b>Order Code</b>
 * </p>
 */
public class ExtendedOrderCodeTpl extends RichFieldTpl
{
	public static final ExtendedOrderCodeTpl INSTANCE = new ExtendedOrderCodeTpl();
	
	public ExtendedOrderCodeTpl()
	{
		super("OrderCode", "Order Code", FixedLengthTpl.LENGTH_2, BinaryInteger.UBIN);
		
		setVisible(false);
	}
	
	/*
	 * (non-Javadoc)
	 * @see de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl#instantiate(de.obvitix.lookup2.parsers.api.L2ParentElement)
	 */
	@Override
	public RichField instantiate(L2ParentElement parent)
	{
		// Returning ExtendedOrderCode rather than RichField is what gives the hex printing. If
		// reading the value fails, that class logs the error, marks the parent with Marker.ERROR
		// and prints {Error}.
		return new ExtendedOrderCode(parent, this);
	}
}
