/*
 * Defines the precedence code as one unsigned byte with two known values, primary and auxiliary,
 * each held as an enum entry with its value and label. A read value is matched against
 * getValueSet. A matched entry prints as hex code plus label through printValue, while
 * printUnknownEntity prints the same hex form followed by (unknown), so a value other than 0 or 1
 * is still shown.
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

/**Template for precedence code*/
public class PrecedenceCodeTpl extends RichFieldTpl {

	/**
	 * Only 0 and 1 are listed. Adding a code means adding an entry here, since getValueSet returns
	 * exactly this enum's values.
	 */
	public enum PrecCodeValues implements L2RichValueEntity {
		X00 (ValueFactory.createValue(0L), "Primary"),
		X01 (ValueFactory.createValue(1L), "Auxiliary"),
		;

		private final L2RichValue<?> value;
		private final String description;

		private PrecCodeValues(L2RichValue<?> value, String description) {
			this.value = value;
			this.description = description;
		}

		public L2RichValue<?> getValue() {
			return value;
		}

		public String getDescription() {
			return description;
		}

		public String printValue() {
			return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - " + description;
		}
	}

	public static final PrecedenceCodeTpl INSTANCE = new PrecedenceCodeTpl();

	public PrecedenceCodeTpl() {
		super("PrecCode", "Precedence code", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parentElement) {
		return new RichField(parentElement, this);
	}

	public L2RichValueEntity[] getValueSet() {
		return PrecCodeValues.values();
	}

	public String printUnknownEntity(L2RichValue<?> value) throws L2Exception {
		return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
	}
}
