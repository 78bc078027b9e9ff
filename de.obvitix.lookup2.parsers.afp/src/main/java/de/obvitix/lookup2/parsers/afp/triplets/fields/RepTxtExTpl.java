/*
 * Declares the RepTxtEx reporting-rule field, one unsigned byte whose nested enum knows 0x01,
 * report a text exception, and 0x02, do not report. instantiate gives each parent a new RichField
 * bound to this template. Known and unknown codes print in the same x'..' hex form, followed by a
 * label or "(unknown)".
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

public class RepTxtExTpl extends RichFieldTpl {

	public static enum ReportExValues implements L2RichValueEntity {

		X01(ValueFactory.createValue(0x01L), "Report text exception"),
		X02(ValueFactory.createValue(0x02L), "Do not report")
		;

		private final L2RichValue<?> value;
		private final String description;

		private ReportExValues(L2RichValue<?> value, String description) {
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
			// For X02, the hex text of 0x02 is wrapped in x' and ' and followed by " - Do not
			// report".
			return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - " + description;
		}

	}

	public static final RepTxtExTpl INSTANCE = new RepTxtExTpl();

	public RepTxtExTpl() {
		super("RepTxtEx", "Exception reporting rule", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parentElement) {
		return new RichField(parentElement, this);
	}

	public L2RichValueEntity[] getValueSet() {
		// Returns a fresh array of the two constants in declaration order, X01 then X02.
		return ReportExValues.values();
	}

	public String printUnknownEntity(L2RichValue<?> value) throws L2Exception {
		return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
	}

}
