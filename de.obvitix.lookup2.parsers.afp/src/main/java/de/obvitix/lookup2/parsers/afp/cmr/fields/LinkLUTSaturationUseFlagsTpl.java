/*
 * Describes the one-byte unsigned "Flags" field whose known values are only 0 and 32, listed in
 * the nested enum. getValueSet exposes them, printUnknownEntity formats any other byte as unknown
 * hex, and instantiate binds a plain RichField to this template.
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

public class LinkLUTSaturationUseFlagsTpl extends RichFieldTpl {
		
	public enum Values implements L2RichValueEntity {
		/**
		 * Only bit pattern 000 (0) and 001 (32 = 001 00000) are named. A byte of 64 or 96, which
		 * the sibling flag templates list, is not in this value set.
		 */
		B000(ValueFactory.createValue(0), "000- No other") ,
		B001(ValueFactory.createValue(32), "001- ICC-Absolute Colorimetric") ,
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
		 * Returns the description unchanged.
		 */
		public String printValue() {
			return description;
		}
	}

	public static final LinkLUTSaturationUseFlagsTpl INSTANCE = new LinkLUTSaturationUseFlagsTpl();
	
	public LinkLUTSaturationUseFlagsTpl() {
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
		// Renders an unlisted value as hex between x' and ' followed by " - (unknown)"; asLong may
		// throw L2Exception, which is not caught here.
		return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
	}
	
}
