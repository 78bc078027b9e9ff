/*
 * Defines a two-byte unsigned field with three known codes, 0x0000, 0x4000 and 0x8000, kept in a
 * nested enum. The template pairs LENGTH_2 with UBIN. The enum's printValue and printUnknownEntity
 * both pass width 2, so the hex text covers the whole field.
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

public class OCAFnSetTpl extends RichFieldTpl {

	/**
	 * The three codes differ only in the top two bits of the 16-bit value: 0x4000 sets bit 14 and
	 * 0x8000 sets bit 15.
	 */
	public static enum OCAFunctionSetValues implements L2RichValueEntity {

		X0000(ValueFactory.createValue(0x0000L), "PTOCA PT1 or BCOCA BCD1"),

		X4000(ValueFactory.createValue(0x4000L), "GOCA DR/2V0 (GRS2) or PTOCA PT2"),

		X8000(ValueFactory.createValue(0x8000L), "IOCA FS10");

		private final L2RichValue<?> value;
		private final String description;

		private OCAFunctionSetValues(final L2RichValue<?> value, final String description) {
			this.value = value;
			this.description = description;
		}

		@Override
		public L2RichValue<?> getValue() {
			return this.value;
		}

		@Override
		public String getDescription() {
			return this.description;
		}

		@Override
		public String printValue() {
			// Width 2 matches the two-byte length passed to the superclass; a width of 1 would not
			// cover the high byte that holds the distinguishing bits.
			return ValueHelper.longToHexString(this.value.asLong(), 2, null, "x'", "'") + " - "
					+ this.description;
		}
	}

	public static final OCAFnSetTpl INSTANCE = new OCAFnSetTpl();

	public OCAFnSetTpl() {
		super("OCAFnSet", "OCA function set", FixedLengthTpl.LENGTH_2, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(final L2ParentElement parent) {
		// Creates a new field for each parent, read with this template's length and datatype.
		return new RichField(
				parent,
				this);
	}

	@Override
	public L2RichValueEntity[] getValueSet() {
		return OCAFunctionSetValues.values();
	}

	@Override
	public String printUnknownEntity(L2RichValue<?> value) throws L2Exception {
		// Covers values outside the three codes, for example 0xC000 with both top bits set, which
		// then gets the " - (unknown)" suffix.
		return ValueHelper.longToHexString(value.asLong(), 2, null, "x'", "'") + " - (unknown)";
	}

}
