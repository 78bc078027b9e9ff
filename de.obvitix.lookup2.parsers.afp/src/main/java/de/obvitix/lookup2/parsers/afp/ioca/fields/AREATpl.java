/*
 * Defines the one-byte unsigned AREA field template. instantiate creates a RichField bound to it.
 * Values lists the codes that carry a description, and getValueSet exposes them. Both print
 * methods build "hex - text" strings through the same ValueHelper call, so known and unknown
 * values line up.
 */
package de.obvitix.lookup2.parsers.afp.ioca.fields;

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
 * Field AREA
 * <p><code>
 * <pre>
 *     AFP Name: AREA
 *     Name: Applicability area
 *     Length: 1
 *     Type: binary unsigned
 * </pre>
 * </code>
 *
 */
public class AREATpl extends RichFieldTpl {
	
	/**
	 * Singleton instance.
	 */
	public static final AREATpl INSTANCE = new AREATpl();
	
	public AREATpl() {
		super("AREA", "Applicability area", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parent) {
		return new RichField(parent, this);
	}
	
	/**
	 * Because Values has a single constant, the value set this returns holds exactly one entry,
	 * for code 0.
	 */
	public L2RichValueEntity[] getValueSet() {
		return Values.values();
	}

	/**
	 * Every value gets the same hex formatting as a listed entry, with "(unknown)" in place of the
	 * description. The method declares L2Exception, which it can only get from asLong or
	 * longToHexString.
	 */
	public String printUnknownEntity(L2RichValue<?> value) throws L2Exception {
		return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - " + "(unknown)";
	}

	public static enum Values implements L2RichValueEntity {
		/**
		 * This is the only listed code. A byte of 0 is described as "Foreground", and every other
		 * byte value has no entry here.
		 */
		X00(ValueFactory.createValue(0), "Foreground"), 
		;
		
		private final L2RichValue<?> value;
		private final String description;

		private Values(L2RichValue<?> value, String description) {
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
}
