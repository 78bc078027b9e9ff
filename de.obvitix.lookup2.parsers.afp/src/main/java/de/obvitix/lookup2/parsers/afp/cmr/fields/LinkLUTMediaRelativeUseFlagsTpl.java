/*
 * Describes the one-byte unsigned "Flags" field and its known values, which are listed in the
 * nested enum. getValueSet hands that list to the field framework, and printUnknownEntity formats
 * any value outside it. instantiate binds a plain RichField to this template, and INSTANCE is a
 * shared template that is built once when the class loads.
 */
package de.obvitix.lookup2.parsers.afp.cmr.fields;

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

public class LinkLUTMediaRelativeUseFlagsTpl extends RichFieldTpl {

	public enum Values implements L2RichValueEntity {
		/**
		 * Each value is a multiple of 32, so only the top three bits differ, and the description
		 * prefix spells out those bits: 96 = 011 00000 gives "011". Only bit patterns 000 to 011
		 * are listed, so a byte such as 128 (100 00000) is not in this value set.
		 */
		B000(ValueFactory.createValue(0), "000- No other") ,
		B001(ValueFactory.createValue(32), "001- ICC-Absolute Colorimetric") ,
		B010(ValueFactory.createValue(64), "010- Saturation") ,
		B011(ValueFactory.createValue(96), "011- Saturation & ICC-Absolute Colorimetric") ,
		;
		
		private final L2RichValue<?> value;
		private final String description;

		Values(L2RichValue<?> value, String description) {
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
		 * Returns the same text as getDescription, so the printed form of a known value is its
		 * description.
		 */
		public String printValue() {
			return description;
		}
	}

	public static final LinkLUTMediaRelativeUseFlagsTpl INSTANCE = new LinkLUTMediaRelativeUseFlagsTpl();
	
	public LinkLUTMediaRelativeUseFlagsTpl() {
		super(
			  "Flags"
			, "Use LUT also for ..."
			, FixedLengthTpl.LENGTH_1
			, BinaryInteger.UBIN
		);
	}
	
	@Override
	public RichField instantiate(L2ParentElement parent) {
		return new RichField(parent, this);
	}

	public L2RichValueEntity[] getValueSet() {
		return Values.values();
	}

	public String printUnknownEntity(L2RichValue<?> value) throws L2Exception {
		// Converts the value with asLong and renders it as hex between x' and ' with a width
		// argument of 1, then appends " - (unknown)". An L2Exception from asLong is passed on to
		// the caller.
		return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
	}
	
}
