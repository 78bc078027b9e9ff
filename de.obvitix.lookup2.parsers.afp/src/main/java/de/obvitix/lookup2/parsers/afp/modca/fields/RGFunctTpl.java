/*
 * Describes the one-byte "RGFunct" field, labelled "Link Type Specification", as a RichFieldTpl
 * template with three known values: 1, 2 and 3. getValueSet returns them, each constant prints as
 * hex plus its description, printUnknownEntity prints any value as hex marked unknown, and
 * instantiate makes a plain RichField.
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

public class RGFunctTpl extends RichFieldTpl {
	public static final RGFunctTpl INSTANCE = new RGFunctTpl();
	
	/**
	 * The constant names give the value in hex: X01 is 1, X02 is 2 and X03 is 3.
	 */
	public enum Values implements L2RichValueEntity {
		X01(
			ValueFactory.createValue(1),
			"Attribute Specification"
		),
		X02(
			ValueFactory.createValue(2),
			"Source Specification"
		),
		X03(
			ValueFactory.createValue(3),
			"Target Specification"
		);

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
		 * Puts the hex form of the value before the description. For example, X02 gives the hex of
		 * 2, then " - Source Specification". These descriptions carry no bit pattern of their own,
		 * unlike those in the flag templates.
		 */
		public String printValue() {
			return ValueHelper.longToHexString(value.asLong(),1, null, "x'", "'") + " - " + description;
		}
	};
	
	public RGFunctTpl() {
		super(
			"RGFunct",
			"Link Type Specification",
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
	 * Uses the same hex rendering as printValue, with " - (unknown)" in place of a description, so
	 * known and unknown values share one layout.
	 */
	public String printUnknownEntity(L2RichValue<?> value) throws L2Exception {
		return ValueHelper.longToHexString(value.asLong(),1, null, "x'", "'") + " - (unknown)";
	}

}
