/*
 * Describes a one-byte control-flags field, named "PFCFlgs" and labelled "Control Flags", as a
 * RichFieldTpl template. The nested Values enum pairs each known byte with readable text.
 * getValueSet hands that list out, printUnknownEntity formats any value as hex, and instantiate
 * creates a plain RichField bound to the template it is called on. INSTANCE is a shared template
 * built once when the class initializes, although the public constructor still allows more.
 */
package de.obvitix.lookup2.parsers.afp.modca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichDataType;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.api.rich.L2RichValueEntity;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueHelper;
import de.obvitix.lookup2.plugins.api.L2Exception;

public class PgFlgsTpl extends RichFieldTpl {
	public static final PgFlgsTpl INSTANCE = new PgFlgsTpl();
	
	/**
	 * Each constant's value is its four name digits placed in the high nibble, with the low four
	 * bits zero. For example, B0101 gives 0b01010000 = 0x50 = 80. The sixteen constants cover
	 * every high-nibble pattern, so a byte with any of its low four bits set equals none of them.
	 */
	public enum Values implements L2RichValueEntity {
		B0000(
			ValueFactory.createValue(0B00000000),
			"0000-.. Present variable data & PMC overlays (on page), intended for viewing"
		),
		B0001(
			ValueFactory.createValue(0B00010000),
			"0001-.. Present variable data & PMC overlays (on page), NOT intended for viewing"
		),
		B0010(
			ValueFactory.createValue(0B00100000),
			"0010-.. Present variable data & PMC overlays (in partition), intended for viewing"
		),
		B0011(
			ValueFactory.createValue(0B00110000),
			"0011-.. Present variable data & PMC overlays (in partition), NOT intended for viewing"
		),
		B0100(
			ValueFactory.createValue(0B01000000),
			"0100-.. Present variable data but no PMC overlays (on page), intended for viewing"
		),
		B0101(
			ValueFactory.createValue(0B01010000),
			"0101-.. Present variable data but no PMC overlays (on page), NOT intended for viewing"
		),
		B0110(
			ValueFactory.createValue(0B01100000),
			"0110-.. Present variable data but no PMC overlays, intended for viewing"
		),
		B0111(
			ValueFactory.createValue(0B01110000),
			"0111-.. Present variable data but no PMC overlays, NOT intended for viewing"
		),
		B1000(
			ValueFactory.createValue(0B10000000),
			"1000-.. Present PMC overlays (on page), but no variable data, intended for viewing"
		),
		B1001(
			ValueFactory.createValue(0B10010000),
			"1001-.. Present PMC overlays (on page), but no variable data, NOT intended for viewing"
		),
		B1010(
			ValueFactory.createValue(0B10100000),
			"1010-.. Present PMC overlays (in partition), but no variable data, intended for viewing"
		),
		B1011(
			ValueFactory.createValue(0B10110000),
			"1011-.. Present PMC overlays (in partition), but no variable data, NOT intended for viewing"
		),
		B1100(
			ValueFactory.createValue(0B11000000),
			"1100-.. Do not present variable data & PMC overlays (on page), intended for viewing"
		),
		B1101(
			ValueFactory.createValue(0B11010000),
			"1101-.. Do not present variable data & PMC overlays (on page), NOT intended for viewing"
		),
		B1110(
			ValueFactory.createValue(0B11100000),
			"1110-.. Do not present variable data & PMC overlays (in partition), intended for viewing"
		),
		B1111(
			ValueFactory.createValue(0B11110000),
			"1111-.. Do not present variable data & PMC overlays (in partition), NOT intended for viewing"
		)
		;

		private final L2RichValue<?> value;

		private final String description;

		/**
		 * Stores the value and its text unchanged; every constant passes a non-null description.
		 */
		private Values(L2RichValue<?> value, String description) {
			this.value = value;
			this.description = description;
		}

		@Override
		public L2RichValue<?> getValue() {
			return value;
		}

		@Override
		public String getDescription() {
			return description;
		}

		/**
		 * Returns only the description, with no hex prefix; the leading bit-pattern text, such as
		 * "0101-..", shows which bits are set.
		 */
		public String printValue() {
			return description;
		}
	};
	
	/**
	 * Fixes the field at one byte (FixedLengthTpl.LENGTH_1) read as BinaryInteger.UBIN, which
	 * matches the 8-bit patterns listed in Values.
	 */
	public PgFlgsTpl() {
		super(
			"PFCFlgs",
			"Control Flags",
			(L2RichLengthTpl) FixedLengthTpl.LENGTH_1,
			(L2RichDataType) BinaryInteger.UBIN
		);
	}
	
	@Override
	public RichField instantiate(L2ParentElement parent) {
		return new RichField(parent, this);
	}
	
	/**
	 * Returns Values.values(), which Java copies on every call, so a caller that changes the array
	 * affects no other caller.
	 */
	public L2RichValueEntity[] getValueSet() {
		return Values.values();
	}
	
	/**
	 * Formats the value as hex between x' and ', followed by " - (unknown)". It does not look the
	 * value up in Values, so the caller decides when a value counts as unknown. Any L2Exception
	 * from asLong() passes up to the caller.
	 */
	public String printUnknownEntity(L2RichValue<?> value) throws L2Exception {
		return ValueHelper.longToHexString(value.asLong(),1, null, "x'", "'") + " - (unknown)";
	}

}
