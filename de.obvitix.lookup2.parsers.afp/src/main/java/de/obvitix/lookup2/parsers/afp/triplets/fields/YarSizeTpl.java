package de.obvitix.lookup2.parsers.afp.triplets.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**
 * Y-axis area extent
 * 
 * Description: defines the Y-axis extent of the area, as an unsigned 3-byte binary integer.<br>
 */
public class YarSizeTpl extends RichFieldTpl {
	/**
	 * Shared template; every field instance produced by instantiate points back to this one
	 * object.
	 */
	public static final	YarSizeTpl	INSTANCE	= new YarSizeTpl();
	
	/**
	 * Creates new <code>YarSizeTpl</code> instance.
	 */
	public YarSizeTpl() {
		// Three bytes read unsigned, so the extent spans 0 to 16777215 and can never be negative.
		super("YarSize", "Y-axis area extent", FixedLengthTpl.LENGTH_3, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parentElement) {
		// Each call yields a new field bound to the given parent, while the layout rules stay on
		// this template.
		return new RichField(parentElement, this);
	}

//	END OF CLASS
}
