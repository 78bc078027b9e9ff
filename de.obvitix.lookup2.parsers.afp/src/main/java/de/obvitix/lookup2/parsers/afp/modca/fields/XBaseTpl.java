package de.obvitix.lookup2.parsers.afp.modca.fields;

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
 * One-byte unsigned unit-base code whose known values come from UnitBases.
 */
public class XBaseTpl extends RichFieldTpl {

	/** static instance of this field template */
	public static final XBaseTpl INSTANCE	= new XBaseTpl();
	
	
	public XBaseTpl() {
		super( "XBase", "X-axis image unit base", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN );
	}

    // =========================================================
    // M e t h o d s   (o v e r r i d i n g   f r o m   R i c h F i e l d T p l)
	// =========================================================
	
	@Override
	public RichField instantiate( L2ParentElement parentElement_p ) {
		return new RichField( parentElement_p, this );
	}
	
	/**
	 * Known values come from the shared UnitBases enum, so other unit-base fields show the same
	 * descriptions.
	 */
	public L2RichValueEntity[] getValueSet() {
		return UnitBases.values();
	}

	/**
	 * Values not found in UnitBases are printed as one hex byte followed by a marker, for example
	 * x'07' - (unknown).
	 */
	public String printUnknownEntity( L2RichValue<?> value_p ) throws L2Exception {
		return ValueHelper.longToHexString( value_p.asLong(), 1, null, "x'", "'" ) + " - (unknown)";
	}
}
