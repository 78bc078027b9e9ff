package de.obvitix.lookup2.parsers.afp.triplets.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**
 * Y-axis object container units
 * 
 * Description: defines the number of the <a href="UnitBases.html">units</a> per unit-base in the Y-axis 
 * of the object container.<br>
 */
public class YocUnitsTpl extends RichFieldTpl {
	/**
	 * Shared template; every field instance produced by instantiate points back to this one
	 * object.
	 */
	public static final	YocUnitsTpl	INSTANCE	= new YocUnitsTpl();
	
	/**
	 * Creates new <code>YocUnitsTpl</code> instance.
	 */
	public YocUnitsTpl() {
		// Two bytes read unsigned, so the count spans 0 to 65535 units per unit base.
		super("YocUnits", "Y-axis object container units", FixedLengthTpl.LENGTH_2, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parentElement) {
		return new RichField(parentElement, this);
	}

//	END OF CLASS
}
