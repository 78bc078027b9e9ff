/*
 * Describes the FOpOpt field, an unsigned binary integer of fixed length LENGTH_1, with a
 * two-entry table of known option codes. The nested enum wraps each code with its label and
 * formats both as hex plus label. getValueSet exposes the table, and printUnknownEntity formats
 * any other code with an (unknown) label.
 */
package de.obvitix.lookup2.parsers.afp.triplets.fields;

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
 * Option(s)
 */
public class FOpOptTpl extends RichFieldTpl{

	public static enum FinishingOptionsValues implements L2RichValueEntity{
		/**
		 * Codes 0x00 and 0x01 are listed, so a value such as 0x02 lies outside this table.
		 */
		X00(ValueFactory.createValue(0x00l), "No finishing option"),
		X01(ValueFactory.createValue(0x01l), "Crease");

		private final L2RichValue<?> value;
		private final String description;

		private FinishingOptionsValues(L2RichValue<?> v, String s) {
			this.value = v;
			this.description = s;
		}

		/**
		 * @see de.obvitix.lookup2.parsers.api.L2ValueEntity#getValue()
		 * @return Returns the value.
		 */
		@Override
		public L2RichValue<?> getValue() {
			return value;
		}

		/**
		 * @see de.obvitix.lookup2.parsers.api.L2ValueEntity#getDescription()
		 * @return Returns the description.
		 */
		@Override
		public String getDescription() {
			return description;
		}


		/**
		 * @return Returns the formatted value.
		 */
		public String printValue(){
			// The width argument 1 pairs with LENGTH_1, whereas the LENGTH_2 templates in this
			// package pass 2. For X01 the input value is 1.
			return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'")+
					" - "+description;
		}
	}

	public static final FOpOptTpl INSTANCE = new FOpOptTpl();

	public FOpOptTpl() {
		super("FOpOpt", "Option(s)", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parent) {
		return new RichField(parent, this);
	}

	public L2RichValueEntity[] getValueSet() {
		return FinishingOptionsValues.values();
	}

	public String printUnknownEntity(L2RichValue<?> value) throws L2Exception {
		// Uses the same width and x' and ' framing as the enum's printValue, with (unknown) in
		// place of the label.
		return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'")+
				" - (unknown)";
	}
}
