/*
 * Maps a one-byte unsigned System field onto four named system types, codes 1 to 4, via the
 * SystemValues constants returned by getValueSet. A matched byte prints as hex followed by its
 * name, and printUnknownEntity prints a value as hex followed by "(unknown)". INSTANCE is the
 * reusable template, and instantiate creates a RichField per parent element.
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
 * <p>Various triplets</p>
 */
public class SystemTpl extends RichFieldTpl {

	public SystemTpl() {
		super("System", "System type", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
	}

	public static final SystemTpl INSTANCE = new SystemTpl();

	@Override
	public RichField instantiate(L2ParentElement parentElement) {
		return new RichField(parentElement, this);
	}
	
	/**
	 * The inherited lookup compares the parsed value against these values. Adding a recognised
	 * code means adding a constant here, because getValueSet returns every constant.
	 */
	public static enum SystemValues implements L2RichValueEntity {
		X01(ValueFactory.createValue(1), "MVS"),
		X02(ValueFactory.createValue(2), "VM"),
		X03(ValueFactory.createValue(3), "PC"),
		X04(ValueFactory.createValue(4), "VSE");

		private final L2RichValue<?> value;
		private final String description;
		
		private SystemValues(L2RichValue<?> value, String description) {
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
		 * The width argument 1 keeps the hex text to the single byte the field occupies.
		 */
		public String printValue() {
			return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - " + description; 
		}
	}

	/**
	 * Enum values() builds a new array on each call, so changing the returned array does not alter
	 * SystemValues.
	 */
	public L2RichValueEntity[] getValueSet() {
		return SystemValues.values();
	}

	public String printUnknownEntity(L2RichValue<?> value) throws L2Exception {
		return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
	}
	
}
