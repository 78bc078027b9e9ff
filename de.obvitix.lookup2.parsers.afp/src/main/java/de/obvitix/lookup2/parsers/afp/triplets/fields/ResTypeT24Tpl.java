/*
 * Declares a one-byte unsigned resource-type field with its own four codes: 0x00 usage-dependent,
 * 0x02 page overlay, 0x05 coded font and 0x07 color attribute table. instantiate gives each parent
 * a RichField. Codes print as x'..' hex with their label or, outside the set, with "(unknown)".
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

public class ResTypeT24Tpl extends RichFieldTpl {

	public static enum ResTypeValues implements L2RichValueEntity {

		/**
		 * 0x00 is a listed code here, unlike in ResTypeT22Tpl, where the lowest code is 0x10.
		 */
		X00(ValueFactory.createValue(0x00), "Usage-dependent"),
		X02(ValueFactory.createValue(0x02), "Page Overlay"),
		X05(ValueFactory.createValue(0x05), "Coded Font"),
		X07(ValueFactory.createValue(0x07), "Color Attribute Table")
		;

		private final L2RichValue<?> value;
		private final String description;

		private ResTypeValues(L2RichValue<?> value, String description) {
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

		public String printValue() {
			// For X05, the hex text of 0x05 is wrapped in x' and ' and followed by " - Coded
			// Font".
			return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - " + description;
		}

	}

	public static final ResTypeT24Tpl INSTANCE = new ResTypeT24Tpl();

	public ResTypeT24Tpl() {
		super("ResType", "Resource type", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parentElement) {
		return new RichField(parentElement, this);
	}

	public L2RichValueEntity[] getValueSet() {
		// Returns a new array of the four constants in declaration order on each call.
		return ResTypeValues.values();
	}

	public String printUnknownEntity(L2RichValue<?> value) throws L2Exception {
		return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
	}

}
