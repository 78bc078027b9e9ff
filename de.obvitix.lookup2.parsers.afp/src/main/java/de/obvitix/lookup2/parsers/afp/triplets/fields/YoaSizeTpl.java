package de.obvitix.lookup2.parsers.afp.triplets.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**
 * Y-axis object area extent 
 * 
 * Description: defines the Y-axis component of the object area extent <br>
 */
public class YoaSizeTpl extends RichFieldTpl {
	/**
	 * Shared template; every field instance produced by instantiate points back to this one
	 * object.
	 */
	public static final	YoaSizeTpl	INSTANCE	= new YoaSizeTpl();
	
	/**
	 * Creates new <code>YoaSizeTpl</code> instance.
	 */
	public YoaSizeTpl() {
		// Three bytes read unsigned, so the extent spans 0 to 16777215 and can never be negative.
		super("YoaSize", "Y-axis object area extent", FixedLengthTpl.LENGTH_3, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parentElement) {
		return new RichField(parentElement, this);
	}

//	END OF CLASS
}
