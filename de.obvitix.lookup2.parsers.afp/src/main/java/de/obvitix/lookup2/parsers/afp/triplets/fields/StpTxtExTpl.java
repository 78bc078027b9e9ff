/*
 * Defines the one-byte unsigned StpTxtEx field and its two recognised codes in TextExContValues.
 * Callers use the static INSTANCE, whose instantiate returns a fresh RichField for each parent
 * element. getValueSet exposes the constants for matching. A matched constant formats itself with
 * printValue, while printUnknownEntity formats a bare value in hex with "(unknown)".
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
 * <p>(SbSchAPT triplet) Stop Text Exception</p>
 */
public class StpTxtExTpl extends RichFieldTpl {

	public StpTxtExTpl() {
		super("StpTxtEx", "Exception continuation rule", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
	}

	public static final StpTxtExTpl INSTANCE = new StpTxtExTpl();

	@Override
	public RichField instantiate(L2ParentElement parentElement) {
		return new RichField(parentElement, this);
	}

	/**
	 * Codes 1 and 2 are the only entries, so a parsed byte with any other value matches no
	 * constant.
	 */
	public static enum TextExContValues implements L2RichValueEntity {
		X01(ValueFactory.createValue(1L), "Stop presentation and report"),
		X02(ValueFactory.createValue(2L), "Do not stop presentation");

		private final L2RichValue<?> value;
		private final String description;
		
		private TextExContValues(L2RichValue<?> value, String description) {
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
		 * The hex form uses width 1, matching the LENGTH_1 field, and wraps the digits in x' and '
		 * before appending the description.
		 */
		public String printValue() {
			return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - " + description; 
		}
	}

	public L2RichValueEntity[] getValueSet() {
		return TextExContValues.values();
	}

	/**
	 * Mirrors printValue's hex layout, with "(unknown)" where a known code would show its
	 * description.
	 */
	public String printUnknownEntity(L2RichValue<?> value) throws L2Exception {
		return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
	}
	
}
