/*
 * Field template for a four-byte unsigned value with two known entries: zero for UTF-8 and one for
 * binary. Unlike the other code templates, its entries store plain longs and build a LongValue on
 * request. It also overrides matchingEntity to compare the field's long value with each entry in
 * declaration order.
 */
package de.obvitix.lookup2.parsers.icc.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.api.rich.L2RichValueEntity;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.LongValue;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueHelper;

public class DataTypeTypeTpl extends RichFieldTpl {

	public static enum DataTypeTypes implements L2RichValueEntity {

		UTF8(0x00000000, "UTF-8"),
		BINARY(0x00000001, "Binary"),
		;

		private final long dataType;

		private final String description;

		private DataTypeTypes(long dataType, String description) {
			this.dataType = dataType;
			this.description = description;
		}

		/**
		 * A new LongValue is created on every call, so two calls never return the same object.
		 */
		@Override
		public L2RichValue<?> getValue() {
			return new LongValue(dataType);
		}

		public String getDescription() {
			return description;
		}

		@Override
		public String printValue() {
			// The text is a quoted '0x' followed by the hex of dataType from
			// ValueHelper.longToHexString, then ' - ' and the label.
			return "'0x" + ValueHelper.longToHexString(dataType, 4) + "'" + " - " + description;
		}

		/**
		 * Matching is a plain comparison of long values; it is package-private and used only by
		 * matchingEntity.
		 */
		boolean matches(long testValue) {
			if(dataType == testValue) {
				return true;
			}
			return false;
		}

	}

	public static final DataTypeTypeTpl INSTANCE = new DataTypeTypeTpl();

	public DataTypeTypeTpl() {
		super(
			"Type",
			"dataType Type",
			FixedLengthTpl.LENGTH_4,
			BinaryInteger.UBIN
		);
	}

	@Override
	public RichField instantiate(L2ParentElement parent) {
		return new RichField(parent, this);
	}

	@Override
	public L2RichValueEntity[] getValueSet() {
		return DataTypeTypes.values();
	}

	@Override
	public L2RichValueEntity matchingEntity(L2RichValue<?> valueToTest) {
		// The value is read once as a long; for example, 1 matches BINARY, while 2 matches no
		// entry and yields null.
		long testValue = valueToTest.asLong();
		for(DataTypeTypes type : DataTypeTypes.values()) {
			if(type.matches(testValue)) {
				return type;
			}
		}
		// Null means no entry matched, so callers must handle that case.
		return null;
	}

}
