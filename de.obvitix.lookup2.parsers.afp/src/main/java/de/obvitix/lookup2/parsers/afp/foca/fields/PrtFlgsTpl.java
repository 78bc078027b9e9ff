/*
 * Defines the default character use flags as one unsigned byte whose three high-order bits form a
 * combined code: valid or invalid, printed or not, and whether the print position advances. The
 * eight enum entries cover every combination of those three bits. matchingEntity masks the read
 * value before the inherited lookup, so the lower five bits never affect which entry is chosen.
 * Known entries print only their description, which begins with the bit pattern.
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

/**Template for default character use flags*/
public class PrtFlgsTpl extends RichFieldTpl {

	/**
	 * Each value is its three-bit pattern placed in the top bits, so entry Bxyz holds x*128 + y*64
	 * + z*32; B101 is 128 + 32 = 160.
	 */
	public enum PrtFlagsValues implements L2RichValueEntity {
		B000(ValueFactory.createValue(0L), "0-0-0-.. Valid coded character, to be printed, print position increment"),
		B001(ValueFactory.createValue(32L), "0-0-1-.. Valid coded character, to be printed, NO print position increment"),
		B010(ValueFactory.createValue(64L), "0-1-0-.. Valid coded character, NOT to be printed, print position increment"),
		B011(ValueFactory.createValue(96L), "0-1-1-.. Valid coded character, NOT to be printed, NO print position increment"),
		B100(ValueFactory.createValue(128L), "1-0-0-.. Invalid coded character, to be printed, print position increment"),
		B101(ValueFactory.createValue(160L), "1-0-1-.. Invalid coded character, to be printed, NO print position increment"),
		B110(ValueFactory.createValue(192L), "1-1-0-.. Invalid coded character, NOT to be printed, print position increment"),
		B111(ValueFactory.createValue(224L), "1-1-1-.. Invalid coded character, NOT to be printed, NO print position increment"),
		;

		private final L2RichValue<?> value;
		private final String description;

		private PrtFlagsValues(L2RichValue<?> value, String description) {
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
		 * No hex code is prepended here; the leading bit pattern in the description shows the bits
		 * instead.
		 */
		public String printValue() {
			return description;
		}
	};

	public static final PrtFlgsTpl INSTANCE = new PrtFlgsTpl();

	public PrtFlgsTpl() {
		super("PrtFlgs", "Default character use flags", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parentElement) {
		return new RichField(parentElement, this);
	}

	/**
	 * Example: a read byte 0xA7 masks to 0xA0, which is 160 and matches B101. The cast requires
	 * the tested value to be a LongValue, and the masked result is cast back to L2RichValue before
	 * delegating.
	 */
	@Override
	public L2RichValueEntity matchingEntity(L2RichValue<?> valueToTest) {
		// only the three high-order flag bits select the entry
		return super.matchingEntity((L2RichValue<?>) ((LongValue)valueToTest).binaryAnd(0xE0));
	}

	public L2RichValueEntity[] getValueSet() {
		return PrtFlagsValues.values();
	}

	public String printUnknownEntity(L2RichValue<?> value) throws L2Exception {
		return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
	}
}
