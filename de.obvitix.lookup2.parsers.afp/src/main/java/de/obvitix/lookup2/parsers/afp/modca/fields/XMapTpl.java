package de.obvitix.lookup2.parsers.afp.modca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.api.rich.L2RichValueEntity;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueHelper;
import de.obvitix.lookup2.plugins.api.L2Exception;

public class XMapTpl extends RichFieldTpl {

	/**
	 * Two-byte mapping codes; 0x03E8 is 1000 and 0x07D0 is 2000, so the double-dot code is twice
	 * the point-to-pel code.
	 */
	public enum XMapValues implements L2RichValueEntity {

		P2P		( ValueFactory.createValue( 0x03E8 ), 	"Image point-to-pel"				),
		P22P	( ValueFactory.createValue( 0x07D0 ), 	"Image point-to-two pel (double-dot)" );

		private final L2RichValue<?>	value;
		private final String 			description;
		
		XMapValues( L2RichValue<?> value_p, String description_p ) {
			this.value			= value_p;
			this.description	= description_p;
		}
		
		@Override
		public L2RichValue<?> getValue() {
			return this.value;
		}

		@Override
		public String getDescription() {
			return this.description;
		}

		public String printValue() {
			// Prints two bytes of hex, for example x'03E8' - Image point-to-pel; the width has to
			// match the two-byte field length.
			return ValueHelper.longToHexString( this.value.asLong(), 2, null, "x'", "'" ) + " - " + this.description;
		}
	}	
	
	
    // -------------------------------------
    // C o n s t a n t s   a n d   F i e l d s
    // -------------------------------------

	/** static instance of this field template */
	public static final XMapTpl INSTANCE	= new XMapTpl();
	

    // -------------------------------------
    // C o n s t r u c t o r
    // -------------------------------------

	public XMapTpl() {
		// Two-byte unsigned field, which matches the width used when printing known and unknown
		// codes.
		super( "XMap", "Image mapping X-axis", FixedLengthTpl.LENGTH_2, BinaryInteger.UBIN );
	}

    // =========================================================
    // M e t h o d s (o v e r r i d i n g   R i c h F i e l d T p l)
    // =========================================================
	
	@Override
	public RichField instantiate( L2ParentElement parentElement_p ) {
		return new RichField( parentElement_p, this );
	}

	/**
	 * Only the two XMapValues codes are treated as known; every other value goes through
	 * printUnknownEntity.
	 */
	public L2RichValueEntity[] getValueSet() {
		return XMapValues.values();
	}
	
	/**
	 * Uses the same two-byte hex format as the known values, for example x'0001' - (unknown).
	 */
	public String printUnknownEntity( L2RichValue<?> value_p ) throws L2Exception {
		return ValueHelper.longToHexString( value_p.asLong(), 2, null, "x'", "'" ) + " - (unknown)";
	}
}
