/*
 * Template for a one-byte unsigned subset code with three known values; recognised codes print in
 * hex with their description, and others print in hex with an unknown marker.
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

public class LinkColorConversionSubsetTpl extends RichFieldTpl {
	/**
	 * Codes 1 to 3, each built from an int and returned to the framework by getValueSet.
	 */
	public static enum Values implements L2RichValueEntity {
		X01(ValueFactory.createValue(1), "LinkColorConversion LUT"),
		X02(ValueFactory.createValue(2), "LinkColorConversion Identity"),
		X03(ValueFactory.createValue(3), "ICC DeviceLink");
		
		private final L2RichValue<?> value;
		private final String description;
		
		private Values(L2RichValue<?> value, String description) {
			this.value = value;
			this.description = description;
		}
		
		@Override
		public L2RichValue<?> getValue() {
			return this.value;
		}

		@Override
		public String getDescription() {
			return this.description;
		}

		public String printValue() {
			// Formats the code as hex with width 1 between x' and ', then appends the description;
			// X03 shows code 3 followed by " - ICC DeviceLink".
			return ValueHelper.longToHexString(this.value.asLong(), 1, "", "x'", "'") + " - " + this.description;
		}
	}
	
	public final static LinkColorConversionSubsetTpl INSTANCE = new LinkColorConversionSubsetTpl();
	
	public LinkColorConversionSubsetTpl() {
		// No description is given, only the short name Subset.
		super("Subset", null, FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parentElement) {
		return new RichField(parentElement, this);
	}

	public L2RichValueEntity[] getValueSet() {
		return Values.values();
	}

	public String printUnknownEntity(L2RichValue<?> value) throws L2Exception {
		// Codes outside 1 to 3, such as 4, take the same hex form followed by " - (unknown)".
		return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
	}
}
