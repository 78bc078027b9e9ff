/*
 * Defines the one-byte unsigned ParmSyn field, whose code states how a sibling ParmVal field is
 * decoded. ParmSynValues lists the seven codes 0x00 to 0x06, getValueSet hands them out, and
 * instantiate binds a plain RichField to this template. ParmVal looks this field up in its parent
 * and maps the matched entry to a data type, so renaming or renumbering an entry changes how
 * parameter values are read.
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
 * Parameter syntax
 */
public class ParmSynTpl extends RichFieldTpl {

	/**
	 * Enumeration for "ParmSynValues" values set.
	 */
	public enum ParmSynValues implements L2RichValueEntity {
		/**
		 * Each constant here is referenced by ParmVal.getRuntimeDataType; UNDF also serves there
		 * as the fallback when no entity matches.
		 */
		UNDF(ValueFactory.createValue(0x00), "Undefined"), UBIN(ValueFactory.createValue(0x01), "Unsigned binary number"), 
		SBIN(ValueFactory.createValue(0x02), "Signed binary number"), BITS(ValueFactory.createValue(0x03), "Bit string"), 
		CONST(ValueFactory.createValue(0x04), "Defined constant"), CHAR(ValueFactory.createValue(0x05), "Character string"), 
		NAME(ValueFactory.createValue(0x06), "Name");

		private final L2RichValue<?> value;
		private final String description;

		private ParmSynValues(L2RichValue<?> value, String description) {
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
			return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - " + description;
		}
	}

	/**
	 * Instance of template in triplet
	 */
	public static final ParmSynTpl INSTANCE = new ParmSynTpl();

	public ParmSynTpl() {
		super("ParmSyn", "Parameter syntax", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parentElement) {
		return new RichField(parentElement, this);
	}

	public L2RichValueEntity[] getValueSet() {
		// Returns all seven entries in declaration order, the order that values() keeps.
		return ParmSynValues.values();
	}

	public String printUnknownEntity(L2RichValue<?> value) throws L2Exception {
		return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
	}
}
