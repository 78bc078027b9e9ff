/*
 * Describes a one-byte unsigned binary field named UNITBASE whose known codes, 0, 1 and 2, come
 * from its own nested enum. Each parsed occurrence is a plain RichField bound to this template.
 * The print methods render the byte as hex text between x' and ', followed by the code's
 * description or '(unknown)'. UNITBASETpl uses the same name and description but takes its codes
 * from the shared UnitBases enum.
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

public class UBASETpl extends RichFieldTpl {

	public static final UBASETpl INSTANCE = new UBASETpl();

	public UBASETpl() {
		super("UNITBASE", "Unit base for IPS", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parent) {
		RichField entity = new RichField(parent, this);
		return entity;
	}

	public L2RichValueEntity[] getValueSet() {
		return IOCAUnitBaseValues.values();
	}

	public String printUnknownEntity(L2RichValue<?> value) throws L2Exception {
		// A byte above 2, e.g. 3, has no constant and gets ' - (unknown)' after its hex text.
		return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
	}

	/**
	 * Declaration order 0, 1, 2 is the order in which getValueSet returns the constants.
	 */
	public enum IOCAUnitBaseValues implements L2RichValueEntity {
		X00(ValueFactory.createValue(0), "10 inches"),
		X01(ValueFactory.createValue(1), "10 centimeters"),
		X02(ValueFactory.createValue(2), "Logical (resolution ratio)");

		IOCAUnitBaseValues(final L2RichValue<?> aValue, final String aDescription) {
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
