/*
 * Describes a one-byte unsigned binary field for the CMR processing mode, with two known values in
 * ProcModeValues: 0x01 for audit and 0x02 for instruction processing. Any other number falls to
 * printUnknownEntity, and occurrences are plain RichFields.
 */
package de.obvitix.lookup2.parsers.afp.rat.fields;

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

		X01(ValueFactory.createValue(0x01L), "Process as Audit CMR"),
		X02(ValueFactory.createValue(0x02L), "Process as Instruction CMR");

		private final L2RichValue<?> value;
		private final String description;

		ProcModeValues(L2RichValue<?> value, String description) {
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

		/**
		 * Puts the hex form of the value, from longToHexString at width 1, before the description,
		 * joined by - ; ObjectRGFlagsTpl entries instead print the description alone.
		 */
		public String printValue() {
			return ValueHelper.longToHexString(this.value.asLong(), 1, null, "x'", "'") + " - " + this.description;
		}
	}

	public static final ProcModeTpl INSTANCE = new ProcModeTpl();

	public ProcModeTpl() {
		super("ProcMode", "CMR Processing mode", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parentElement) {
		return new RichField(parentElement, this);
	}

	public L2RichValueEntity[] getValueSet() {
		return ProcModeValues.values();
	}

	/**
	 * Uses the same hex prefix format as printValue but puts - (unknown) where a description would
	 * go, so known and unknown values read alike.
	 */
	public String printUnknownEntity(L2RichValue<?> value) throws L2Exception {
		return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
	}
}
