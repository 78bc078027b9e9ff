/*
 * Template for a one-byte unsigned binary mapping control option, with an enum that lists the four
 * known codes and their meanings. getValueSet hands that list out, and printUnknownEntity formats
 * any other code. Both format the byte as hex in the same way, so known and unknown codes look
 * alike except for the text after the dash.
 */
package de.obvitix.lookup2.parsers.afp.bcoca.fields;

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

public class MapCtrlTpl extends RichFieldTpl {
	
	/**
	 * Each constant name is the hex form of its code; for example, X60 holds 0x60, which is 96
	 * decimal.
	 */
	public enum MapOptionValues implements L2RichValueEntity {
		X10(ValueFactory.createValue(0x10), "Scale to fit"),
		X20(ValueFactory.createValue(0x20), "Center and trim"),
		X30(ValueFactory.createValue(0x30), "Position and trim"),
		X60(ValueFactory.createValue(0x60), "Scale to fill");
		
		private final L2RichValue<?> value;
		private final String description;
		
		MapOptionValues(L2RichValue<?> value, String description) {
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
		
		/**
		 * Yields the hex code, a dash and the description; for X10 the text ends in - Scale to
		 * fit.
		 */
		public String printValue() {
			return ValueHelper.longToHexString(this.value.asLong(), 1, null, "x'", "'") + " - " + this.description;
		}
	}
	
	public static final MapCtrlTpl INSTANCE = new MapCtrlTpl();
	
	public MapCtrlTpl() {
		super("MapCtrl", "Mapping control option", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
	}
	
	@Override
	public RichField instantiate(L2ParentElement parent) {
		return new RichField(parent, this);
	}
	
	public L2RichValueEntity[] getValueSet() {
		return MapOptionValues.values();
	}
	
	/**
	 * Formats a code that matches no constant, putting (unknown) where a description would go; a
	 * byte such as 0x40 gets this text.
	 */
	public String printUnknownEntity(L2RichValue<?> unknownValue) throws L2Exception {
		return ValueHelper.longToHexString(unknownValue.asLong(), 1, null, "x'", "'") + " - (unknown)";
	}
	
}
