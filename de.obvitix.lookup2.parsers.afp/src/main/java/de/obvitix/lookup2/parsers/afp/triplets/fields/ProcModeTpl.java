/*
 * Defines the one-byte unsigned ProcMode field with three known codes, 0x01 to 0x03.
 * ProcModeValues supplies the entries that getValueSet returns, and instantiate binds a plain
 * RichField to this template. The two print methods share one hex call with one-byte width and x'
 * ' framing.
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

public class ProcModeTpl extends RichFieldTpl {

	public enum ProcModeValues implements L2RichValueEntity {
		/**
		 * Values here are built from long literals, unlike the int literals in the ParmSyn and
		 * PgOvType templates; 0x00 has no entry.
		 */
		X01(ValueFactory.createValue(0x01L), "Process as Audit CMR"), X02(ValueFactory.createValue(0x02L), "Process as Instruction CMR"),
		X03(ValueFactory.createValue(0x03L), "Process as Link (DL) CMR");

		private final L2RichValue<?> value;
		private final String description;

		private ProcModeValues(L2RichValue<?> value, String description) {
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
			// Example: X03 gives the hex form of 3 followed by " - Process as Link (DL) CMR".
			return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - " + description;
		}
	}

	/**
	 * Instance of template in triplet
	 */
	public static final ProcModeTpl INSTANCE = new ProcModeTpl();

	public ProcModeTpl() {
		super("ProcMode", "Processing mode", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parentElement) {
		return new RichField(parentElement, this);
	}

	public L2RichValueEntity[] getValueSet() {
		return ProcModeValues.values();
	}

	public String printUnknownEntity(L2RichValue<?> value) throws L2Exception {
		// Formats the code the same way but ends with (unknown) instead of a description.
		return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
	}
}
