/*
 * Describes a two-byte unsigned font design flags field and turns its raw value into a readable
 * label. Sixteen enum constants cover every combination of the four bits 15, 14, 12 and 11.
 * matchingEntity clears all other bits before it hands the lookup to the superclass, so other bits
 * set in the field do not stop a match. printUnknownEntity supplies hexadecimal text for values
 * outside the set.
 */
package de.obvitix.lookup2.parsers.afp.foca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.api.rich.L2RichValueEntity;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.LongValue;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueHelper;
import de.obvitix.lookup2.plugins.api.L2Exception;

/**
 * Font design flag
 */
public class FtDsFlgsTpl extends RichFieldTpl {
	/**
	 * Each constant pairs one bit combination with a label whose four digits give the italic,
	 * underscored, hollow and overstruck bits in that order; for example (1L << 15) + (1L << 11) =
	 * 0x8800 is labelled "1-0-0-1 - Italic, Overstruck".
	 */
	public static enum FontDesignFlagsValues implements L2RichValueEntity {
    	/**
    	 * Solid is the value zero, so it is the match whenever none of the four kept bits is set.
    	 */
    	B00000(ValueFactory.createValue(0L),"0-0-0-0 - Solid"),
    	B00001(ValueFactory.createValue(1L << 11),"0-0-0-1 - Overstruck"),
		B00010(ValueFactory.createValue(1L << 12),"0-0-1-0 - Hollow"),
		B00011(ValueFactory.createValue((1L << 12) + (1L << 11)), "0-0-1-1 - Hollow, Overstruck"),
		B01000(ValueFactory.createValue(1L << 14), "0-1-0-0 - Underscored"),
		B01001(ValueFactory.createValue((1L << 14) + (1L << 11)), "0-1-0-1 - Underscored, Overstruck"),
    	B01010(ValueFactory.createValue((1L << 14) + (1L << 12)), "0-1-1-0 - Underscored, Hollow"),
		B01011(ValueFactory.createValue((1L << 14) + (1L << 12) + (1L << 11)), "0-1-1-1 - Underscored, Hollow, Overstruck"),

		B10000(ValueFactory.createValue(1L << 15), "1-0-0-0 - Italic"),
        B10001(ValueFactory.createValue((1L << 15) + (1L << 11)), "1-0-0-1 - Italic, Overstruck"),
        B10010(ValueFactory.createValue((1L << 15) + (1L << 12)), "1-0-1-0 - Italic, Hollow"),
        B10011(ValueFactory.createValue((1L << 15) + (1L << 12) + (1L << 11)), "1-0-1-1 - Italic, Hollow, Overstruck"),
        B11000(ValueFactory.createValue((1L << 15) + (1L << 14)), "1-1-0-0 - Italic, Underscored"),
        B11001(ValueFactory.createValue((1L << 15) + (1L << 14) + (1L << 11)), "1-1-0-1 - Italic, Underscored, Overstruck"),
        B11010(ValueFactory.createValue((1L << 15) + (1L << 14) + (1L << 12)), "1-1-1-0 - Italic, Underscored, Hollow"),
        B11011(ValueFactory.createValue((1L << 15) + (1L << 14) + (1L << 12) + (1L << 11)), "1-1-1-1 - Italic, Underscored, Hollow, Overstruck");

        /**
         * Built once per constant with ValueFactory and compared against the masked field value,
         * so it must hold only bits that lie inside the 0xd800 mask.
         */
        private final L2RichValue<?>  value;
        private final String description;

        FontDesignFlagsValues(final L2RichValue<?> value, final String description) {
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
         * Returns the label alone, without the hex code the other enums in these templates
         * prepend, because the label already spells out the bit pattern.
         */
        public String printValue() {
            return description;
        }
    }

	//instance
	public static final FtDsFlgsTpl INSTANCE = new FtDsFlgsTpl();
	
	/**
	 * Name "FtDsFlgs", display text, a fixed two-byte length and an unsigned binary integer type.
	 */
	public FtDsFlgsTpl() {
		 super("FtDsFlgs", "Font design flags", FixedLengthTpl.LENGTH_2, BinaryInteger.UBIN );
	}

	@Override
	public RichField instantiate(final L2ParentElement parentElement) {
		return new RichField(parentElement,this);
	}
	
	/**
	 * Worked example: a raw value of 0x4C00 ANDed with 0xd800 gives 0x4800, which is (1L << 14) +
	 * (1L << 11) and matches B01001, "Underscored, Overstruck". The cast throws ClassCastException
	 * for any value that is not a LongValue.
	 */
	@Override
	public L2RichValueEntity matchingEntity(final L2RichValue<?> valueToTest) {
		// keep only the italic, underscored, hollow and overstruck bits
		return super.matchingEntity(((LongValue)valueToTest).binaryAnd(0xd800));
	}
	
    /**
     * Supplies the candidate entities that matchingEntity searches.
     */
    public L2RichValueEntity[] getValueSet() {
        return FontDesignFlagsValues.values();
    }

	/**
	 * Builds the text with ValueHelper.longToHexString at width 2 inside x' and ' delimiters, then
	 * appends " - (unknown)".
	 */
	public String printUnknownEntity(final L2RichValue<?> value) throws L2Exception {
		return ValueHelper.longToHexString(value.asLong(),2,null,"x'","'")+" - (unknown)";
	}

}
