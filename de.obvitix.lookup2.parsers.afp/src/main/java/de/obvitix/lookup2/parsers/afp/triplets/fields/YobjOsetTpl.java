package de.obvitix.lookup2.parsers.afp.triplets.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**
 * Y-axis object origin
 * 
 * Description: defines the Y-coordinate of the object origin, as a signed 3-byte binary integer.<br>
 */
public class YobjOsetTpl extends RichFieldTpl {
	/**
	 * Shared template; every field instance produced by instantiate points back to this one
	 * object.
	 */
	public static final	YobjOsetTpl	INSTANCE	= new YobjOsetTpl();
	
	/**
	 * Creates new <code>YobjOsetTpl</code> instance.
	 */
	public YobjOsetTpl() {
		// Three bytes read as a signed integer, so the origin spans -8388608 to 8388607 and may
		// lie before the reference point.
		super("YobjOset", "Y-axis object origin", FixedLengthTpl.LENGTH_3, BinaryInteger.SBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parentElement) {
		return new RichField(parentElement, this);
	}

//	END OF CLASS
}
