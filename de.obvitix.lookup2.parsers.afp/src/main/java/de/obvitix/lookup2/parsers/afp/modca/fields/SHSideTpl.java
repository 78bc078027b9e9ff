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

/**
 * Sheet Side
 * 
 * <p>
 * Indicates the sheet side (front or back) to be used for a particular presentation space,
 * and indicates the N-up partition upon which that presentation space is to be placed. The
 * values of front and back indicate the physical sheet side, where there can be up to a total
 * of eight combinations of physical sides/partitions.
 * </p>
 */
public class SHSideTpl extends RichFieldTpl {
	
	/**
	 * The high nibble is the N-up partition (0 for default placement, 1 to 4 explicit) and the low
	 * nibble the side (0 front, 1 back), so 0x21 is partition 2, back side.
	 */
	public enum SHSideValues implements L2RichValueEntity {
		
		DEFAULT_FRONT	( ValueFactory.createValue( 0x00 ), 	"Default page placement, front side", 					"front",		true	),
		DEFAULT_BACK	( ValueFactory.createValue( 0x01 ), 	"Default page placement, back side", 					"back", 		true	), 
		PART1_FRONT		( ValueFactory.createValue( 0x10 ), 	"Explicit N-up page placement: Partition 1, front side", "N-up 1, front",	false	),
		PART1_BACK		( ValueFactory.createValue( 0x11 ), 	"Explicit N-up page placement: Partition 1, back side", 	"N-up 1, back",		false	),
		PART2_FRONT		( ValueFactory.createValue( 0x20 ), 	"Explicit N-up page placement: Partition 2, front side", "N-up 2, front",	false	),
		PART2_BACK		( ValueFactory.createValue( 0x21 ), 	"Explicit N-up page placement: Partition 2, back side", 	"N-up 2, back",		false	),
		PART3_FRONT		( ValueFactory.createValue( 0x30 ), 	"Explicit N-up page placement: Partition 3, front side", "N-up 3, front",	false	),
		PART3_BACK		( ValueFactory.createValue( 0x31 ), 	"Explicit N-up page placement: Partition 3, back side", 	"N-up 3, back",		false	),
		PART4_FRONT		( ValueFactory.createValue( 0x40 ), 	"Explicit N-up page placement: Partition 4, front side", "N-up 4, front",	false	),
		PART4_BACK		( ValueFactory.createValue( 0x41 ), 	"Explicit N-up page placement: Partition 4, back side", 	"N-up 4, back",		false	);

		private final L2RichValue<?>	value;
		private final String 			description;
		private final String			shortDesc;
		private final boolean 			defaultPagePlacement;
		
		SHSideValues( L2RichValue<?> value_p, String description_p, String shortDesc_p, boolean defaultPlacement_p ) {
			this.value				= value_p;
			this.description		= description_p;
			this.shortDesc			= shortDesc_p;
			this.defaultPagePlacement = defaultPlacement_p; 
		}
		
		@Override
		public L2RichValue<?> getValue() {
			return this.value;
		}

		@Override
		public String getDescription() {
			return this.description;
		}
		
		public String getShortDesc() {
			return this.shortDesc;
		}
		
		public boolean isDefaultPagePlacement() {
			return this.defaultPagePlacement;
		}

		public String printValue() {
			// Prints one byte in hex followed by the long description, for example x'21' -
			// Explicit N-up page placement: Partition 2, back side.
			return ValueHelper.longToHexString( this.value.asLong(), 1, null, "x'", "'" ) + " - " + this.description;
		}
	}
	
    // -------------------------------------
    // C o n s t a n t s   a n d   F i e l d s
    // -------------------------------------
	
	/** static instance of this field template */
	public static final SHSideTpl INSTANCE = new SHSideTpl();
	
    // -------------------------------------
    // C o n s t r u c t o r
    // -------------------------------------

	public SHSideTpl() {
		// One unsigned byte, so every code above fits the 0 to 255 range; any other byte value is
		// shown through printUnknownEntity.
		super( "SHside", "Sheet side and partition", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN );
	}

    // -------------------------------------
    // M e t h o d s   (o v e r r i d i n g   R i c h F i e l d T p l)
    // -------------------------------------

	@Override
	public RichField instantiate( L2ParentElement parentElement_p ) {
		return new RichField( parentElement_p, this );
	}
	
	/**
	 * Every constant of SHSideValues is offered as a known value, so adding a constant makes it
	 * recognised without further changes.
	 */
	public L2RichValueEntity[] getValueSet() {
		return SHSideValues.values();
	}

	/**
	 * Uses the same one-byte hex format as the known values so unknown codes line up with them in
	 * the output.
	 */
	public String printUnknownEntity( L2RichValue<?> value_p ) throws L2Exception {
		return ValueHelper.longToHexString( value_p.asLong(), 1, null, "x'", "'" ) + " - (unknown)";
	}
}
