package de.obvitix.lookup2.parsers.afp.triplets.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**
 * Y-axis presentation space extent
 * 
 * Description: defines the Y-axis of the presentation space extents. The presentation space value 
 * defined in this field is expressed in units.<br>
 */
public class YpsSizeTpl extends RichFieldTpl {
	/**
	 * Shared template; every field instance produced by instantiate points back to this one
	 * object.
	 */
	public static final	YpsSizeTpl	INSTANCE	= new YpsSizeTpl();
	
	/**
	 * Creates new <code>YpsSizeTpl</code> instance.
	 */
	public YpsSizeTpl() {
		// Three bytes read unsigned, so the extent spans 0 to 16777215 in units and can never be
		// negative.
		super("YpsSize", "Y-axis presentation space extent", FixedLengthTpl.LENGTH_3, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parentElement) {
		return new RichField(parentElement, this);
	}

//	END OF CLASS
}
