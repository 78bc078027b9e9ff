/*
 * Describes a one-byte unsigned StpMedEx field with two named codes, 1 and 2, held in
 * MediaExContValues. INSTANCE is the reusable template, and its instantiate wraps each occurrence
 * in a RichField tied to the parent element. getValueSet supplies the constants for the inherited
 * lookup. A known code prints through the constant's printValue, and any other value can be
 * printed in hex through printUnknownEntity.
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
 * <p>(SbSchAPT triplet) Stop Medium Exception</p>
 */
public class StpMedExTpl extends RichFieldTpl {

	public StpMedExTpl() {
		super("StpMedEx", "Exception continuation rule", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
	}

	public static final StpMedExTpl INSTANCE = new StpMedExTpl();

	@Override
	public RichField instantiate(L2ParentElement parentElement) {
		return new RichField(parentElement, this);
	}

	/**
	 * The value stored in each constant is what a parsed byte is compared with. The names X01 and
	 * X02 simply restate those values in hex.
	 */
	public static enum MediaExContValues implements L2RichValueEntity {
		X01(ValueFactory.createValue(1L), "Stop presentation and report"),
		X02(ValueFactory.createValue(2L), "Do not stop presentation");

		private final L2RichValue<?> value;
		private final String description;
		
		private MediaExContValues(L2RichValue<?> value, String description) {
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
		 * Produces the hex form of the value wrapped in x' and ', followed by the description. The
		 * width 1 fits the field's single byte.
		 */
		public String printValue() {
			return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - " + description; 
		}
	}

	public L2RichValueEntity[] getValueSet() {
		return MediaExContValues.values();
	}

	/**
	 * Gives the same hex text as printValue, but with "(unknown)" in place of a description.
	 */
	public String printUnknownEntity(L2RichValue<?> value) throws L2Exception {
		return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
	}
	
}
