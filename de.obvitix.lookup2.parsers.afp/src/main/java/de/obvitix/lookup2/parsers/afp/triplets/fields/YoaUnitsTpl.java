package de.obvitix.lookup2.parsers.afp.triplets.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**
 * Y-axis presentation space units
 * 
 * Description: defines the number of the <a href="UnitBases.html">units</a> per unit-base in the Y-axis 
 * of the presentation space.<br>
 */
public class YoaUnitsTpl extends RichFieldTpl {
	/**
	 * Shared template; every field instance produced by instantiate points back to this one
	 * object.
	 */
	public static final	YoaUnitsTpl	INSTANCE	= new YoaUnitsTpl();
	
	/**
	 * Creates new <code>YoaUnitsTpl</code> instance.
	 */
	public YoaUnitsTpl() {
		// Two bytes read unsigned, so the count spans 0 to 65535 units per unit base.
		super("YoaUnits", "Y-axis presentation space units", FixedLengthTpl.LENGTH_2, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parentElement) {
		// Each call yields a new field bound to the given parent, while the layout rules stay on
		// this template.
		return new RichField(parentElement, this);
	}

//	END OF CLASS
}
