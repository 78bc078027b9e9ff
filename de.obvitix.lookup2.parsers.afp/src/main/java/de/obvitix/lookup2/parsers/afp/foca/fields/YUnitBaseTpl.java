/*
 * Describes a field of fixed LENGTH_1, read as BinaryInteger.UBIN, whose value is matched against
 * a small set of known entries. INSTANCE is the shared template, and instantiate creates one
 * RichField per occurrence that is bound to it. getValueSet exposes the FontUnitBaseValues
 * entries. The two print methods render a value in hex: printValue adds the entry's description,
 * and printUnknownEntity adds an unknown marker instead.
 */
package de.obvitix.lookup2.parsers.afp.foca.fields;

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
 * The unit base along the y-axis of equal-width or proportional coded fonts.
 * 
 */
public class YUnitBaseTpl extends RichFieldTpl {

	public final static YUnitBaseTpl INSTANCE = new YUnitBaseTpl();

	public YUnitBaseTpl() {
		super("YUnitBase", "Y-axis font metrics unit base", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parentElement) {
		return new RichField(parentElement, this);
	}

	public L2RichValueEntity[] getValueSet() {
		return FontUnitBaseValues.values();
	}

	/**
	 * Uses the same hex form, prefix and suffix as printValue, so a value outside
	 * FontUnitBaseValues, such as 0x01, shows as its hex code followed by " - (unknown)".
	 */
	public String printUnknownEntity(L2RichValue<?> inout_value) throws L2Exception {
		return ValueHelper.longToHexString(inout_value.asLong(), 1, null, "x'", "'") + " - (unknown)";
	}

	/**
	 * Each entry pairs a raw field value with the text shown for it; only 0x00 and 0x02 have
	 * entries.
	 */
	public enum FontUnitBaseValues implements L2RichValueEntity {

		X00(ValueFactory.createValue(0x00), "10 inches"),
		X02(ValueFactory.createValue(0x02), "Relative");

		private final L2RichValue<?> value;
		private final String description;

		private FontUnitBaseValues(L2RichValue<?> inout_value, String inout_description) {
			this.value = inout_value;
			this.description = inout_description;
		}

		@Override
		public L2RichValue<?> getValue() {
			return this.value;
		}

		@Override
		public String getDescription() {
			return this.description;
		}

		/**
		 * For X02 this gives the hex form of 2 followed by " - Relative".
		 */
		public String printValue() {
			return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - " + this.description;
		}

	}

}
