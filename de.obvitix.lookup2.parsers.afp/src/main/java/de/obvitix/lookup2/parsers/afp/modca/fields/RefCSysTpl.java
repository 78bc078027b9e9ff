/*
 * Describes the one-byte "RefCSys" reference coordinate system field as a RichFieldTpl template.
 * Its enum, RefCSysValues, lists three known values, and each prints as hex plus a description.
 * getValueSet returns them, printUnknownEntity formats any value as hex marked unknown, and
 * instantiate makes a plain RichField.
 */
package de.obvitix.lookup2.parsers.afp.modca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichDataType;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.api.rich.L2RichValueEntity;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueHelper;
import de.obvitix.lookup2.plugins.api.L2Exception;

public class RefCSysTpl extends RichFieldTpl {
	public static final RefCSysTpl INSTANCE = new RefCSysTpl();
	
	/**
	 * The values are 0, 1 and 5; 2 to 4 and 6 to 255 have no constant.
	 */
	public enum RefCSysValues implements L2RichValueEntity {
		IPS(
			ValueFactory.createValue(0),
			"Page or overlay coordinate system (IPS-defined origin)"
		),
		PAGE(
			ValueFactory.createValue(1),
			"Page or overlay coordinate system (standard origin)"
		),
		CURSOR(
			ValueFactory.createValue(5),
			"Current text (I,B) coordinate system (Retired value)"
		);

		private final L2RichValue<?> value;

		private final String description;

		private RefCSysValues(L2RichValue<?> value, String description) {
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
		 * For example, PAGE prints the hex of 1, then " - Page or overlay coordinate system
		 * (standard origin)".
		 */
		public String printValue() {
			return ValueHelper.longToHexString(value.asLong(),1, null, "x'", "'") + " - " + description;
		}
	};

	public RefCSysTpl() {
		super(
			"RefCSys",
			"Reference Coordinate System",
			(L2RichLengthTpl) FixedLengthTpl.LENGTH_1,
			(L2RichDataType) BinaryInteger.UBIN
		);
	}

	@Override
	public RichField instantiate(L2ParentElement parent) {
		return new RichField(parent, this);
	}

	/**
	 * Returns a fresh array from RefCSysValues.values() on each call. The enum here is named
	 * RefCSysValues rather than Values as in the sibling templates.
	 */
	public L2RichValueEntity[] getValueSet() {
		return RefCSysValues.values();
	}

	/**
	 * Prints the same hex as printValue but ends with " - (unknown)"; L2Exception from asLong()
	 * passes to the caller.
	 */
	public String printUnknownEntity(L2RichValue<?> value) throws L2Exception {
		return ValueHelper.longToHexString(value.asLong(),1, null, "x'", "'") + " - (unknown)";
	}

}
