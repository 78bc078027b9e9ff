/*
 * Template for the DIRCTION field, a single unsigned binary value with three named values and
 * hex-prefixed printing for known and unknown values alike. Unlike BYPSIDEN, it has no
 * matchingEntity override, so the raw value is passed on unmasked.
 */
package de.obvitix.lookup2.parsers.afp.ptoca.fields;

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

public class DIRCTIONTpl extends RichFieldTpl {
	/**
	 * POS holds 0, NEG holds 1 and DEF holds 0xFF, so any other byte, such as 2, equals none of
	 * them.
	 */
	public enum DirectionValues implements L2RichValueEntity {
		POS(ValueFactory.createValue(0x0L), "Positive I-Direction"),
		NEG(ValueFactory.createValue(0x1L), "Negative I-Direction"),
		DEF(ValueFactory.createValue(0xFFL), "Default");
		
		private final L2RichValue<?> value;
		private final String description;
		
		private DirectionValues(final L2RichValue<?> value, final String description) {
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
		 * Prefixes the description with the value in hex between x' and ' and a ' - ' separator;
		 * for DEF, the hex form of 0xFF comes first.
		 */
		public String printValue() {
			return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - " + description;
		}
		
	}

	public static final DIRCTIONTpl INSTANCE = new DIRCTIONTpl();
	
	public DIRCTIONTpl() {
		super("DIRCTION", "Direction", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(final L2ParentElement parentElement) {
		return new RichField(parentElement, this);
	}

	
	public L2RichValueEntity[] getValueSet() {
		return DirectionValues.values();
	}
	
	/**
	 * Uses the same hex formatting followed by ' - (unknown)'; an L2Exception from the conversion
	 * goes to the caller.
	 */
	public String printUnknownEntity(final L2RichValue<?> value) throws L2Exception {
		return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";	
	}
}
