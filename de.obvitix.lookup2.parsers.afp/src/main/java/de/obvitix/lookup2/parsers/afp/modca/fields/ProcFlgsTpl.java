/*
 * Describes the one-byte "ProcFlgs" processing-flags field as a RichFieldTpl template. Its enum
 * pairs known byte values with text about rotation and about which paginated objects to
 * preprocess. getValueSet exposes that list, printUnknownEntity formats other values as hex, and
 * instantiate makes a plain RichField bound to the template.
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

public class ProcFlgsTpl extends RichFieldTpl {
	public static final ProcFlgsTpl INSTANCE = new ProcFlgsTpl();
	
	/**
	 * The first four name digits fill bits 7 to 4 and the fifth digit sets bit 3. For example,
	 * B00101 gives 0b00101000 = 0x28 = 40. Bits 2 to 0 are zero in all ten constants. Only ten of
	 * the 32 combinations of bits 7 to 3 are listed, so 0b00110000, for instance, has no constant.
	 */
	public enum Values implements L2RichValueEntity {
		B00000(
			ValueFactory.createValue(0B00000000),
			"0000-0-.. 0° (Default), preprocess selected paginated object only"
		),
		B00001(
			ValueFactory.createValue(0B00001000),
			"0000-1-.. 0° (Default), preprocess all paginated objects"
		),
		B00010(
			ValueFactory.createValue(0B00010000),
			"0001-0-.. 270°, preprocess selected paginated object only"
		),
		B00011(
			ValueFactory.createValue(0B00011000),
			"0001-1-.. 270°, preprocess all paginated objects"
		),
		B00100(
			ValueFactory.createValue(0B00100000),
			"0010-0-.. 180°, preprocess selected paginated object only"
		),
		B00101(
			ValueFactory.createValue(0B00101000),
			"0010-1-.. 180°, preprocess all paginated objects"
		),
		B01000(
			ValueFactory.createValue(0B01000000),
			"0100-0-.. 90°, preprocess selected paginated object only"
		),
		B01001(
			ValueFactory.createValue(0B01001000),
			"0100-1-.. 90°, preprocess all paginated objects"
		),
		B10000(
			ValueFactory.createValue(0B10000000),
			"1000-0-.. 0°, preprocess selected paginated object only"
		),
		B10001(
			ValueFactory.createValue(0B10001000),
			"1000-1-.. 0°, preprocess all paginated objects"
		)
		;
		
		private final L2RichValue<?> value;
		
		private final String description;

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
		 * Returns the description only; its leading text, such as "0010-1-..", spells out the bit
		 * pattern in place of a hex prefix.
		 */
		public String printValue() {
			return description;
		}
	};
	
	/**
	 * One byte read as BinaryInteger.UBIN, the same shape as the other flag templates.
	 */
	public ProcFlgsTpl() {
		super(
			"ProcFlgs",
			"Processing flags",
			(L2RichLengthTpl) FixedLengthTpl.LENGTH_1,
			(L2RichDataType) BinaryInteger.UBIN
		);
	}
	
	@Override
	public RichField instantiate(L2ParentElement parent) {
		return new RichField(parent, this);
	}
	
	public L2RichValueEntity[] getValueSet() {
		return Values.values();
	}
	
	/**
	 * Same output as the other one-byte templates: hex between x' and ' plus " - (unknown)", with
	 * any L2Exception from asLong() passed on.
	 */
	public String printUnknownEntity(L2RichValue<?> value) throws L2Exception {
		return ValueHelper.longToHexString(value.asLong(),1, null, "x'", "'") + " - (unknown)";
	}

}
