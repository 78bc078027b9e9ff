package de.obvitix.lookup2.parsers.afp.triplets.fields;

import de.obvitix.lookup2.parsers.afp.UnitBases;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.api.rich.L2RichValueEntity;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueHelper;
import de.obvitix.lookup2.plugins.api.L2Exception;

/**
 * Y-axis presentation space unit base
 * 
 * Description: defines the unit base used in the Y-axis of the presentation space; known values 
 * are listed in <a href="UnitBases.html">UnitBases</a>.<br>
 */
public class YoaBaseTpl extends RichFieldTpl {
	/**
	 * Shared template; every field instance produced by instantiate points back to this one
	 * object.
	 */
	public static final	YoaBaseTpl	INSTANCE	= new YoaBaseTpl();
	
	/**
	 * Creates new <code>YoaBaseTpl</code> instance.
	 */
	public YoaBaseTpl() {
		// A single unsigned byte, so the raw code is always within 0 to 255.
		super("YoaBase", "Y-axis presentation space unit base", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parentElement) {
		return new RichField(parentElement, this);
	}
	
	/**
	 * Known unit base codes are taken from UnitBases, so adding a code there changes what this
	 * field can name.
	 */
	public L2RichValueEntity[] getValueSet() {
		return UnitBases.values();
	}
	
	public String printUnknownEntity(L2RichValue<?> value) throws L2Exception {
		// Codes missing from UnitBases are shown as one hex byte followed by a marker, for example
		// 0x05 prints as x'05' - (unknown).
		return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") +	" - (unknown)";
	}

//	END OF CLASS
}
