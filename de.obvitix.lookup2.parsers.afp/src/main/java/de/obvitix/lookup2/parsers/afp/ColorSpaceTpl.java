/*
 * Describes the one-byte unsigned Color Space field and its known codes. The nested ColorSpaces
 * enum pairs each code with a readable description and is handed out through getValueSet as the
 * field's value set. A code with no matching constant is printed by printUnknownEntity in the same
 * hex notation, with "(unknown)" in place of a description, so known and unknown codes look alike
 * apart from the text after the dash.
 */
package de.obvitix.lookup2.parsers.afp;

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

public class ColorSpaceTpl extends RichFieldTpl {
	
	/**
	 * 01 RGB ORA Raster Red Green Blue
	 * 04 CMYK ORA Raster Cyan Magenta Yellow Black
	 * 06 HLGHT ORA Raster Non-Process Color Names
	 * 08 CIELAB ORA Raster Color components L* a* and b*
	 */
	public enum ColorSpaces implements L2RichValueEntity {
		
		RGB(ValueFactory.createValue(0x01L), "RGB"),
		CMYK(ValueFactory.createValue(0x04L), "CMYK"),
		HLGHT(ValueFactory.createValue(0x06L), "Highlight color"),
		CIELAB(ValueFactory.createValue(0x08L), "CIELAB"),
		/**
		 * The codes 0x40 and 0x50 go beyond the four listed in the enum comment above, so the
		 * value set holds six entries in all.
		 */
		OCA(ValueFactory.createValue(0x40L), "Standard OCA"),
		GOCA(ValueFactory.createValue(0x50L), "GOCA pattern fill"),
		;

		private final L2RichValue<?> value;
		private final String description;
		
		private ColorSpaces(L2RichValue<?> value, String description) {
			this.value = value;
			this.description = description;
		}

		/* (non-Javadoc)
		 * @see de.obvitix.lookup2.parsers.api.rich.L2RichValueEntity#getValue()
		 */
		@Override
		public L2RichValue<?> getValue() {
			return this.value;
		}

		/* (non-Javadoc)
		 * @see de.obvitix.lookup2.parsers.api.rich.L2RichValueEntity#getDescription()
		 */
		@Override
		public String getDescription() {
			return this.description;
		}
		
		/**
		 * Formats the code with the x' prefix and ' suffix handed to longToHexString, then appends
		 * " - " and the description, so RGB shows its code 0x01 in that notation followed by " -
		 * RGB".
		 */
		public String printValue() {
			return ValueHelper.longToHexString(this.value.asLong(), 1, null, "x'", "'") + " - " + this.description; 
		}
		
	}
	
	public static final ColorSpaceTpl INSTANCE = new ColorSpaceTpl();
	
	public ColorSpaceTpl() {
		super("ColorSpace","Color Space",(L2RichLengthTpl) FixedLengthTpl.LENGTH_1,(L2RichDataType) BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parentElement) {
		return new RichField(parentElement, this);
	}
	
	@Override
	public L2RichValueEntity[] getValueSet() {
		// Enum values() builds a new array on each call, in declaration order, so a caller
		// changing the array does not affect the constants.
		return ColorSpaces.values();
	}
	
	/* (non-Javadoc)
	 * @see de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl#printUnknownEntity(de.obvitix.lookup2.parsers.api.rich.L2RichValue)
	 */
	@Override
	public String printUnknownEntity(L2RichValue<?> value) throws L2Exception {
		// Counterpart of ColorSpaces.printValue for a code outside the value set; a byte 0x02, for
		// example, appears in the x'...' notation followed by " - (unknown)". Any L2Exception from
		// reading the value is passed to the caller.
		return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
	}
	
}
