/*
 * Describes a two-byte unsigned mask field in which six flag bits, bits 10 through 15, choose
 * which character attributes are set, and names every one of the 64 combinations of those bits.
 * The enum pairs each combination's numeric value with a label that starts with its six-bit
 * pattern. getValueSet hands these entries to the RichFieldTpl machinery, and printUnknownEntity
 * gives the text for a read value that matches none of them. instantiate creates an SCDMask, so
 * once the field is read its value is also stored in the parse context under the key SCDMask.
 */
package de.obvitix.lookup2.parsers.afp.goca.fields;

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
 * Acts only as a field template that carries the name, length, data type and value table; each
 * parsed occurrence is a separate SCDMask built by instantiate.
 */
public class SCDCharacterAttributesMaskTpl extends RichFieldTpl {

    /**
     * Each constant's value is its six-bit pattern times 1024, which shifts the pattern into the
     * high six bits of the 16-bit field. Read from left to right, the pattern bits mean Angle,
     * Cell-size, Direction, Precision, Character Set and Shear. For example, B010101 is 21 * 1024
     * = 21504 = 0x5400, labelled Cell-size, Precision and Shear.
     */
    public enum FlagValues implements L2RichValueEntity {
        /**
         * No flag bit is set, so the field value is 0 and every attribute keeps its default.
         */
        B000000(ValueFactory.createValue(0), "000000 - All Default"),
        /**
         * Lowest flag: 1 * 1024 = 1024 = 0x0400, which is bit 10 of the field.
         */
        B000001(ValueFactory.createValue(1 * 1024), "000001 - Set Shear"),
        B000010(ValueFactory.createValue(2 * 1024), "000010 - Set Character Set"),
        B000011(ValueFactory.createValue(3 * 1024), "000011 - Set Character Set & Shear"),
        B000100(ValueFactory.createValue(4 * 1024), "000100 - Set Precision"),
        B000101(ValueFactory.createValue(5 * 1024), "000101 - Set Precision & Shear"),
        B000110(ValueFactory.createValue(6 * 1024), "000110 - Set Precision & Character Set"),
        B000111(ValueFactory.createValue(7 * 1024), "000111 - Set Precision & Character Set & Shear"),
        B001000(ValueFactory.createValue(8 * 1024), "001000 - Set Direction"),
        B001001(ValueFactory.createValue(9 * 1024), "001001 - Set Direction & Shear"),
        B001010(ValueFactory.createValue(10 * 1024), "001010 - Set Direction & Character Set"),
        B001011(ValueFactory.createValue(11 * 1024), "001011 - Set Direction & Character Set & Shear"),
        B001100(ValueFactory.createValue(12 * 1024), "001100 - Set Direction & Precision"),
        B001101(ValueFactory.createValue(13 * 1024), "001101 - Set Direction & Precision & Shear"),
        B001110(ValueFactory.createValue(14 * 1024), "001110 - Set Direction & Precision & Character Set"),
        B001111(ValueFactory.createValue(15 * 1024), "001111 - Set Direction & Precision & Character Set & Shear"),
        B010000(ValueFactory.createValue(16 * 1024), "010000 - Set Cell-size"),
        B010001(ValueFactory.createValue(17 * 1024), "010001 - Set Cell-size & Shear"),
        B010010(ValueFactory.createValue(18 * 1024), "010010 - Set Cell-size & Character Set"),
        B010011(ValueFactory.createValue(19 * 1024), "010011 - Set Cell-size & Character Set & Shear"),
        B010100(ValueFactory.createValue(20 * 1024), "010100 - Set Cell-size & Precision"),
        B010101(ValueFactory.createValue(21 * 1024), "010101 - Set Cell-size & Precision & Shear"),
        B010110(ValueFactory.createValue(22 * 1024), "010110 - Set Cell-size & Precision & Character Set"),
        B010111(ValueFactory.createValue(23 * 1024), "010111 - Set Cell-size & Precision & Character Set & Shear"),
        B011000(ValueFactory.createValue(24 * 1024), "011000 - Set Cell-size & Direction"),
        B011001(ValueFactory.createValue(25 * 1024), "011001 - Set Cell-size & Direction & Shear"),
        B011010(ValueFactory.createValue(26 * 1024), "011010 - Set Cell-size & Direction & Character Set"),
        B011011(ValueFactory.createValue(27 * 1024), "011011 - Set Cell-size & Direction & Character Set & Shear"),
        B011100(ValueFactory.createValue(28 * 1024), "011100 - Set Cell-size & Direction & Precision"),
        B011101(ValueFactory.createValue(29 * 1024), "011101 - Set Cell-size & Direction & Precision & Shear"),
        B011110(ValueFactory.createValue(30 * 1024), "011110 - Set Cell-size & Direction & Precision & Character Set"),
        B011111(ValueFactory.createValue(31 * 1024), "011111 - Set Cell-size & Direction & Precision & Character Set & Shear"),
        /**
         * Highest single flag: 32 * 1024 = 32768 = 0x8000, which is bit 15, the top bit of the
         * two-byte field.
         */
        B100000(ValueFactory.createValue(32 * 1024), "100000 - Set Angle"),
        B100001(ValueFactory.createValue(33 * 1024), "100001 - Set Angle & Shear"),
        B100010(ValueFactory.createValue(34 * 1024), "100010 - Set Angle & Character Set"),
        B100011(ValueFactory.createValue(35 * 1024), "100011 - Set Angle & Character Set & Shear"),
        B100100(ValueFactory.createValue(36 * 1024), "100100 - Set Angle & Precision"),
        B100101(ValueFactory.createValue(37 * 1024), "100101 - Set Angle & Precision & Shear"),
        B100110(ValueFactory.createValue(38 * 1024), "100110 - Set Angle & Precision & Character Set"),
        B100111(ValueFactory.createValue(39 * 1024), "100111 - Set Angle & Precision & Character Set & Shear"),
        B101000(ValueFactory.createValue(40 * 1024), "101000 - Set Angle & Direction"),
        B101001(ValueFactory.createValue(41 * 1024), "101001 - Set Angle & Direction & Shear"),
        B101010(ValueFactory.createValue(42 * 1024), "101010 - Set Angle & Direction & Character Set"),
        B101011(ValueFactory.createValue(43 * 1024), "101011 - Set Angle & Direction & Character Set & Shear"),
        B101100(ValueFactory.createValue(44 * 1024), "101100 - Set Angle & Direction & Precision"),
        B101101(ValueFactory.createValue(45 * 1024), "101101 - Set Angle & Direction & Precision & Shear"),
        B101110(ValueFactory.createValue(46 * 1024), "101110 - Set Angle & Direction & Precision & Character Set"),
        B101111(ValueFactory.createValue(47 * 1024), "101111 - Set Angle & Direction & Precision & Character Set & Shear"),
        B110000(ValueFactory.createValue(48 * 1024), "110000 - Set Angle & Cell-size"),
        B110001(ValueFactory.createValue(49 * 1024), "110001 - Set Angle & Cell-size & Shear"),
        B110010(ValueFactory.createValue(50 * 1024), "110010 - Set Angle & Cell-size & Character Set"),
        B110011(ValueFactory.createValue(51 * 1024), "110011 - Set Angle & Cell-size & Character Set & Shear"),
        B110100(ValueFactory.createValue(52 * 1024), "110100 - Set Angle & Cell-size & Precision"),
        B110101(ValueFactory.createValue(53 * 1024), "110101 - Set Angle & Cell-size & Precision & Shear"),
        B110110(ValueFactory.createValue(54 * 1024), "110110 - Set Angle & Cell-size & Precision & Character Set"),
        B110111(ValueFactory.createValue(55 * 1024), "110111 - Set Angle & Cell-size & Precision & Character Set & Shear"),
        B111000(ValueFactory.createValue(56 * 1024), "111000 - Set Angle & Cell-size & Direction"),
        B111010(ValueFactory.createValue(58 * 1024), "111010 - Set Angle & Cell-size & Direction & Character Set"),
        B111001(ValueFactory.createValue(57 * 1024), "111001 - Set Angle & Cell-size & Direction & Shear"),
        B111011(ValueFactory.createValue(59 * 1024), "111011 - Set Angle & Cell-size & Direction & Character Set & Shear"),
        B111100(ValueFactory.createValue(60 * 1024), "111100 - Set Angle & Cell-size & Direction & Precision"),
        B111101(ValueFactory.createValue(61 * 1024), "111101 - Set Angle & Cell-size & Direction & Precision & Shear"),
        B111110(ValueFactory.createValue(62 * 1024), "111110 - Set Angle & Cell-size & Direction & Precision & Character Set"),
        /**
         * All six flags: 63 * 1024 = 64512 = 0xFC00. Bits 0 to 9 are clear in every constant, so a
         * value with any of them set matches no entry.
         */
        B111111(ValueFactory.createValue(63 * 1024), "111111 - Set Angle & Cell-size & Direction & Precision & Character Set & Shear");

        /**
         * Numeric value of this bit combination, as created by ValueFactory.createValue.
         */
        private final L2RichValue<?> value;
        private final String description;

        FlagValues(L2RichValue<?> value, String description) {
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
         * Returns only the description, because the label already begins with the binary flag
         * pattern and needs no separate number.
         */
        public String printValue() {
            return description;
        }
    }

    /**
     * Shared template instance, built when the class is initialised; the public constructor still
     * allows further instances.
     */
    public static final SCDCharacterAttributesMaskTpl INSTANCE = new SCDCharacterAttributesMaskTpl();

    public SCDCharacterAttributesMaskTpl() {
        // Builds a template named Mask with a null second argument, the fixed length LENGTH_2 and
        // the UBIN data type, which matches the 16-bit range that the flag values use.
        super("Mask", null, FixedLengthTpl.LENGTH_2, BinaryInteger.UBIN);
    }

    @Override
    public RichField instantiate(L2ParentElement parentElement) {
        // Creates an SCDMask rather than a plain RichField, so that after a successful read the
        // value is also put into the context under the key SCDMask.
        return new SCDMask(parentElement, this);
    }

    public L2RichValueEntity[] getValueSet() {
        // values() returns a new array on each call, so a caller may change the returned array
        // without affecting the enum.
        return FlagValues.values();
    }

    public String printUnknownEntity(L2RichValue<?> value) throws L2Exception {
        // Fallback text for a read value that has no FlagValues entry, for example 0x0001 or
        // 0x0401 with a low bit set: the value as hex between x' and ', followed by - (unknown).
        return ValueHelper.longToHexString(value.asLong(), 2, null, "x'", "'") + " - (unknown)";
    }
}
