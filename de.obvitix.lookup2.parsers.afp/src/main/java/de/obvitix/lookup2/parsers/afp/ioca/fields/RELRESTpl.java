/*
 * Describes the one-byte unsigned binary RELRES field, whose known codes are 0 and 2. Every parsed
 * occurrence is a plain RichField bound to this template. The nested enum maps each code to its
 * text. The print methods give the byte as hex text between x' and ', followed by that text or
 * '(unknown)'.
 */
package de.obvitix.lookup2.parsers.afp.ioca.fields;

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

public class RELRESTpl extends RichFieldTpl {

	public static final RELRESTpl INSTANCE = new RELRESTpl();

	public RELRESTpl() {
		super("RELRES", "Relative resolution", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parent) {
		RichField entity = new RichField(parent, this);
		return entity;
	}

	public L2RichValueEntity[] getValueSet() {
		return Values.values();
	}

	public String printUnknownEntity(L2RichValue<?> value) throws L2Exception {
		// Code 1 is not listed, so a byte of 1, like any value above 2, gets ' - (unknown)' after
		// its hex text.
		return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
	}

	public enum Values implements L2RichValueEntity {
		/**
		 * Declaration order, 0 then 2, is the order in which getValueSet returns the constants.
		 */
		X00(ValueFactory.createValue(0), "Same as Image Presentation Space"),
		X02(ValueFactory.createValue(2), "Half the resolution of the IPS");

		Values(final L2RichValue<?> aValue, final String aDescription) {
			this.value = aValue;
			this.description = aDescription;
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
			return ValueHelper.longToHexString(this.value.asLong(), 1, null, "x'", "'")
					+ " - " + this.description;
		}

		private final L2RichValue<?> value;
		private final String description;

	}

}
