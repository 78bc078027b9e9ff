/*
 * Describes the one-byte "Code page use flags" field and names the four combinations of its two
 * flag bits. matchingEntity clears every other bit before handing the value to the base lookup, so
 * a byte with extra bits set still resolves to one of the four constants. Known values print as
 * their description alone, and printUnknownEntity formats other values in hex with "(unknown)".
 */
package de.obvitix.lookup2.parsers.afp.foca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.api.rich.L2RichValueEntity;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.LongValue;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueHelper;
import de.obvitix.lookup2.plugins.api.L2Exception;

public class VSFlgsTpl extends RichFieldTpl {

	public static final VSFlgsTpl INSTANCE = new VSFlgsTpl();

	/**
	 * One constant per combination of bits 0x80 and 0x08; together they cover every result the
	 * mask in matchingEntity can produce.
	 */
	public enum VSFlagsValues implements L2RichValueEntity {

		B00000(ValueFactory.createValue(0x00L), "0-..0-.."
				+ " Ascending character ID order, disable variable spacing"),
		B00001(ValueFactory.createValue(0x08L), "0-..1-.."
				+ " Ascending character ID order, enable variable spacing"),
		B10000(ValueFactory.createValue(0x80L), "1-..0-.."
				+ " Ascending code point order, disable variable spacing"),
		B10001(ValueFactory.createValue(0x88L), "1-..1-.."
				+ " Ascending code point order, enable variable spacing");

		private final L2RichValue<?> value;
		private final String description;

		private VSFlagsValues(L2RichValue<?> value, String description) {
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

		/**
		 * Unlike the other value enums here, no hex code is put in front; the description itself
		 * begins with the bit pattern.
		 */
		public String printValue() {
			return description;
		}

	}

	public VSFlgsTpl() {
		super("VSFlgs", "Code page use flags",
				FixedLengthTpl.LENGTH_1,
				BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parentElement) {
		return new RichField(parentElement, this);
	}
	
	// only the bits 0x80 and 0x08 are significant for the match
	@Override
	public L2RichValueEntity matchingEntity(L2RichValue<?> valueToTest) {
		// For example 0x8C masks to 0x88 and matches B10001, and 0x0F masks to 0x08 and matches
		// B00001. The cast requires the tested value to be a LongValue.
		return super.matchingEntity(((LongValue) valueToTest).binaryAnd(0x88));
	}

	public L2RichValueEntity[] getValueSet() {
		return VSFlagsValues.values();
	}

	/**
	 * Formats the raw value in hex between x' and ', followed by "(unknown)"; an L2Exception from
	 * asLong reaches the caller.
	 */
	public String printUnknownEntity(L2RichValue<?> value)
			throws L2Exception {
		return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'")
				+ " - (unknown)";
	}

}
