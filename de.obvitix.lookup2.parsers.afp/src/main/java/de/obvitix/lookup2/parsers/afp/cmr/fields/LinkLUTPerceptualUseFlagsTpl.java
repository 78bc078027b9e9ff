/*
 * Describes the one-byte unsigned "Flags" field whose nested enum lists eight named values, one
 * for each pattern of the top three bits. getValueSet exposes that list, printUnknownEntity labels
 * any other byte as unknown hex, and instantiate creates a plain RichField for this template.
 * INSTANCE is a single shared template.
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

public class LinkLUTPerceptualUseFlagsTpl extends RichFieldTpl {
	
	public enum Values implements L2RichValueEntity {
		/**
		 * The values step by 32 from 0 to 224, which covers every combination of bits 7 to 5. For
		 * example, 160 = 101 00000 gives "101- Media-Relative & ICC-Absolute Colorimetric". A byte
		 * with any of the low five bits set, such as 33, matches none of these entries.
		 */
		B000(ValueFactory.createValue(0), "000- No other") ,
		B001(ValueFactory.createValue(32), "001- ICC-Absolute Colorimetric") ,
		B010(ValueFactory.createValue(64), "010- Saturation") ,
		B011(ValueFactory.createValue(96), "011- Saturation & ICC-Absolute Colorimetric") ,
		B100(ValueFactory.createValue(128), "100- Media-Relative Colorimetric") ,
		B101(ValueFactory.createValue(160), "101- Media-Relative & ICC-Absolute Colorimetric") ,
		B110(ValueFactory.createValue(192), "110- Media-Relative Colorimetric & Saturation") ,
		B111(ValueFactory.createValue(224), "111- Media-Relative & ICC-Absolute Colorimetric & Saturation") ,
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
		 * Same text as getDescription.
		 */
		public String printValue() {
			return description;
		}
	}

	public static final LinkLUTPerceptualUseFlagsTpl INSTANCE = new LinkLUTPerceptualUseFlagsTpl();
	
	public LinkLUTPerceptualUseFlagsTpl() {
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
		// Used for bytes outside the eight entries: asLong is rendered as hex between x' and ' and
		// " - (unknown)" is appended. L2Exception from asLong propagates.
		return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
	}
	
}
