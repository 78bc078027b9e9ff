/*
 * Defines the one-byte unsigned ParmSpc field of a triplet together with the three codes it may
 * hold. The TimeZoneValues entries each pair a value built by ValueFactory with a text, and
 * getValueSet hands them out. instantiate creates a plain RichField bound to this template.
 * printValue and printUnknownEntity share the same one-byte hex call, so known and unknown codes
 * are framed alike.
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
 * Triplet specifies ...
 */
public class ParmSpcTpl extends RichFieldTpl {

	/**
	 * Enumeration for "TimeZoneValues" values set.
	 */
	public enum TimeZoneValues implements L2RichValueEntity {
		X01(ValueFactory.createValue(0x01), "... all parameters for graphics primitive"),
		X02(ValueFactory.createValue(0x02), "... start parameters for graphics primitive"),
		X03(ValueFactory.createValue(0x03), "... end parameters for graphics primitive");

		private final L2RichValue<?> value;
		private final String description;

		private TimeZoneValues(L2RichValue<?> value, String description) {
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
			// Passes the code to ValueHelper with a width of 1, prefix x' and suffix ', then
			// appends a dash and the description.
			return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - " + description;
		}
	}

	/**
	 * Instance of template in triplet
	 */
	public static final ParmSpcTpl INSTANCE = new ParmSpcTpl();

	public ParmSpcTpl() {
		// Fixed length 1 with BinaryInteger.UBIN reads exactly one byte as an unsigned number.
		super("ParmSpc", "Triplet specifies ...", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parentElement) {
		return new RichField(parentElement, this);
	}

	public L2RichValueEntity[] getValueSet() {
		return TimeZoneValues.values();
	}

	public String printUnknownEntity(L2RichValue<?> value) throws L2Exception {
		// Same hex call as printValue, but with the (unknown) marker in place of a description.
		return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
	}
}
