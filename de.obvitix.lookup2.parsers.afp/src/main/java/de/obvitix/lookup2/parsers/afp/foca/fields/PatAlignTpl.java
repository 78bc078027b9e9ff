/*
 * Describes the pattern alignment field as one unsigned byte and supplies the table of its known
 * codes, each pairing a value with a label. instantiate returns a PatAlign, so reading this field
 * also records the alignment in byte units. getValueSet exposes the four codes for matching, and
 * printUnknownEntity labels any other value as unknown.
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

/**Template for font pattern alignment*/
public class PatAlignTpl extends RichFieldTpl {

	/**
	 * Entry names and values must stay in step with the switch in PatAlign, which maps X00 to X03
	 * onto 1, 2, 4 and 8 bytes.
	 */
	public enum PatternAlignValues implements L2RichValueEntity {
		X00 (ValueFactory.createValue(0), "1-Byte alignment"),
		X01 (ValueFactory.createValue(1), "2-Bytes alignment"),
		X02 (ValueFactory.createValue(2), "4-Bytes alignment"),
		X03 (ValueFactory.createValue(3), "8-Bytes alignment"),
		;

		private final L2RichValue<?> value;
		private final String description;

		private PatternAlignValues(L2RichValue<?> value, String description){
			this.value = value;
			this.description = description;
		}

		public L2RichValue<?> getValue() {
			return value;
		}

		public String getDescription() {
			return description;
		}

		/**
		 * The text is the value passed to ValueHelper with the affixes x' and ', followed by a
		 * dash and the description.
		 */
		public String printValue() {
			return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - " + description;
		}

	};

	public static final PatAlignTpl INSTANCE = new PatAlignTpl();

	public PatAlignTpl() {
		super("PatAlign", "Pattern data alignment code", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parentElement) {
		return new PatAlign(parentElement, this);
	}

	public L2RichValueEntity[] getValueSet() {
		return PatternAlignValues.values();
	}

	public String printUnknownEntity(L2RichValue<?> value) throws L2Exception {
		return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
	}
}
