/*
 * Describes the EncEnv field, an unsigned binary integer of fixed length LENGTH_2, with a
 * one-entry table of known environment codes. The nested enum wraps the code with its label and
 * formats both as hex plus label. getValueSet exposes the table, and printUnknownEntity formats
 * every other code with an (unknown) label.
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
 * Encoding environment
 */
public class EncEnvTpl extends RichFieldTpl{

	public static enum EncodingEnvValues implements L2RichValueEntity{
		/**
		 * Only code 3 is listed, so any other value, 0 included, lies outside this table.
		 */
		X0003(ValueFactory.createValue(3l), "Microsoft");

		private final L2RichValue<?> value;
		private final String description;

		private EncodingEnvValues(L2RichValue<?> v, String s) {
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
			// Formats the code with width argument 2, no separator, and x' and ' framing, then
			// appends the label. For X0003 the input value is 3.
			return ValueHelper.longToHexString(value.asLong(), 2, null, "x'", "'")+
					" - "+description;
		}
	}

	public static final EncEnvTpl INSTANCE = new EncEnvTpl();

	public EncEnvTpl() {
		super("EncEnv", "Encoding environment", FixedLengthTpl.LENGTH_2, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parent) {
		return new RichField(parent, this);
	}

	public L2RichValueEntity[] getValueSet() {
		return EncodingEnvValues.values();
	}

	public String printUnknownEntity(L2RichValue<?> value) throws L2Exception {
		// Uses the same formatting as the enum's printValue, with (unknown) in place of the label.
		return ValueHelper.longToHexString(value.asLong(), 2, null, "x'", "'")+
				" - (unknown)";
	}

}
