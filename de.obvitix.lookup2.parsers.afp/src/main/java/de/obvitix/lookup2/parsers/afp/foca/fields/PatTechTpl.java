/*
 * Defines the pattern technology identifier as one unsigned byte and lists the three known
 * technology codes with labels. getValueSet offers these entries for matching a read value.
 * printValue shows a known entry as its hex code plus label, and printUnknownEntity shows any
 * other value as hex followed by (unknown). Fields are plain RichField instances, so no context
 * variable is set.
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

/**Template for pattern technology identifier*/
public class PatTechTpl extends RichFieldTpl {

	/**
	 * The codes are not consecutive: 5 selects raster, and 30 and 31 select the two outline font
	 * kinds. A value such as 6 or 29 matches none of these entries.
	 */
	public enum PatTechValues implements L2RichValueEntity {
		RASTER (ValueFactory.createValue(5), "Laser Matrix N-bit Wide (Raster)"),
		TYPE_0 (ValueFactory.createValue(30), "CID Keyed Font (Composite Adobe, Type 0)"),
		TYPE_1 (ValueFactory.createValue(31), "PFB (Font Printer File Binary, Type 1)"),
		;

		private final L2RichValue<?> value;
		private final String description;

		private PatTechValues(L2RichValue<?> value, String description) {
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
	};

	public static final PatTechTpl INSTANCE = new PatTechTpl();

	public PatTechTpl() {
		super("PatTech", "Pattern technology identifier", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parentElement) {
		return new RichField(parentElement, this);
	}

	public L2RichValueEntity[] getValueSet() {
		return PatTechValues.values();
	}

	public String printUnknownEntity(L2RichValue<?> value) throws L2Exception {
		return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
	}
}
