/*
 * Defines the one-byte unsigned QualFlg field as a flag byte with two known states, 0x00 and 0x80.
 * PRSFlagValues holds the entries returned by getValueSet, and instantiate binds a plain RichField
 * to this template. Known entries print only their description, while printUnknownEntity gives the
 * hex form with the (unknown) marker.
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
 * Object reference qualifier
 */
public class QualFlgTpl extends RichFieldTpl {

	/**
	 * Enumeration for "PRSFlagValues" values set.
	 */
	public enum PRSFlagValues implements L2RichValueEntity {
		/**
		 * B1 is 0x80, the high bit of the byte; each description begins with a bit pattern such as
		 * 1... that shows this bit.
		 */
		B0(ValueFactory.createValue(0x00L), "0... - Do NOT use selected data as object name"), 
		B1(ValueFactory.createValue(0x80L), "1... - Use selected data as object name");

		private final L2RichValue<?> value;
		private final String description;

		private PRSFlagValues(L2RichValue<?> value, String description) {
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
			// Returns the description alone, with no hex prefix; the bit pattern at the start of
			// the text stands in for the code.
			return description;
		}
	}

	/**
	 * Instance of template in triplet
	 */
	public static final QualFlgTpl INSTANCE = new QualFlgTpl();

	public QualFlgTpl() {
		super("QualFlg", "Object reference qualifier", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parentElement) {
		return new RichField(parentElement, this);
	}

	public L2RichValueEntity[] getValueSet() {
		return PRSFlagValues.values();
	}

	public String printUnknownEntity(L2RichValue<?> value) throws L2Exception {
		return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
	}
}
