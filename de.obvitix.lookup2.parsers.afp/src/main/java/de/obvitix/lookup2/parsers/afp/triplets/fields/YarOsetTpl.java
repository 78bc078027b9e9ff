package de.obvitix.lookup2.parsers.afp.triplets.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**
 * Y-axis area origin
 * 
 * Description: defines the Y-axis offset of the area origin, as a signed 3-byte binary integer.<br>
 */
public class YarOsetTpl extends RichFieldTpl {
	/**
	 * Shared template; every field instance produced by instantiate points back to this one
	 * object.
	 */
	public static final	YarOsetTpl	INSTANCE	= new YarOsetTpl();
	
	/**
	 * Creates new <code>YarOsetTpl</code> instance.
	 */
	public YarOsetTpl() {
		// Three bytes read as a signed integer, so the offset spans -8388608 to 8388607; a
		// negative value places the area origin before the reference origin on the Y-axis.
		super("YarOset", "Y-axis area origin", FixedLengthTpl.LENGTH_3, BinaryInteger.SBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parentElement) {
		// Each call yields a new field bound to the given parent, while the layout rules stay on
		// this template.
		return new RichField(parentElement, this);
	}

//	END OF CLASS
}
