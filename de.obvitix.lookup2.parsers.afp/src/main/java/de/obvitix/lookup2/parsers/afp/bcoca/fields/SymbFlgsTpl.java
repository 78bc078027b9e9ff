/*
 * Declares the one-byte unsigned bar code flags field and maps each known byte value to a text
 * that shows its bit pattern and meaning. The nested enum is the value set that getValueSet hands
 * out, and printUnknownEntity formats any other raw value as hex with an unknown marker. INSTANCE
 * is a shared template, and instantiate creates a plain RichField bound to it for each occurrence.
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

public class SymbFlgsTpl extends RichFieldTpl {
    public static final SymbFlgsTpl INSTANCE = new SymbFlgsTpl();

    /**
     * Each constant pairs a byte value with its text. Bit 7 (128) marks HRI not presented, bit 6
     * (64) HRI above, bit 5 (32) HRI below, bit 4 (16) asterisk presented, bit 2 (4) suppress
     * symbol and bit 1 (2) suppress trailing blanks; bits 3 and 0 are zero in all twenty
     * constants. For example 22 = 16 + 4 + 2 is the default-HRI entry with asterisk, suppressed
     * symbol and suppressed trailing blanks.
     */
    public enum SymbFlgsValues implements L2RichValueEntity {
        B0000000(ValueFactory.createValue(0), "0-00-0-0-0 - HRI presented (default), asterisk NOT presented, show symbol, do NOT suppress trailing blanks"),
        B0000001(ValueFactory.createValue(2), "0-00-0-0-1 - HRI presented (default), asterisk NOT presented, show symbol, suppress trailing blanks"),
        B0000010(ValueFactory.createValue(4), "0-00-0-1-0 - HRI presented (default), asterisk NOT presented, suppress symbol, do NOT suppress trailing blanks"),
        B0000011(ValueFactory.createValue(6), "0-00-0-1-1 - HRI presented (default), asterisk NOT presented, suppress symbol, suppress trailing blanks"),
        B0001000(ValueFactory.createValue(16), "0-00-1-0-0 - HRI presented (default), asterisk presented, show symbol, do NOT suppress trailing blanks"),
        B0001001(ValueFactory.createValue(18), "0-00-1-0-1 - HRI presented (default), asterisk presented, show symbol, suppress trailing blanks"),
        B0001010(ValueFactory.createValue(20), "0-00-1-1-0 - HRI presented (default), asterisk presented, suppress symbol, do NOT suppress trailing blanks"),
        B0001011(ValueFactory.createValue(22), "0-00-1-1-1 - HRI presented (default), asterisk presented, suppress symbol, suppress trailing blanks"),
        /**
         * From here on every constant has bit 2 clear, so a byte such as 36 (HRI below plus
         * suppress symbol) has no constant.
         */
        B0010000(ValueFactory.createValue(32), "0-01-0-0-0 - HRI presented (below), asterisk NOT presented, show symbol, do NOT suppress trailing blanks"),
        B0010001(ValueFactory.createValue(34), "0-01-0-0-1 - HRI presented (below), asterisk NOT presented, show symbol, suppress trailing blanks"),
        B0011000(ValueFactory.createValue(48), "0-01-1-0-0 - HRI presented (below), asterisk presented, show symbol, do NOT suppress trailing blanks"),
        B0011001(ValueFactory.createValue(50), "0-01-1-0-1 - HRI presented (below), asterisk presented, show symbol, suppress trailing blanks"),
        B0100000(ValueFactory.createValue(64), "0-10-0-0-0 - HRI presented (above), asterisk NOT presented, show symbol, do NOT suppress trailing blanks"),
        B0100001(ValueFactory.createValue(66), "0-10-0-0-1 - HRI presented (above), asterisk NOT presented, show symbol, suppress trailing blanks"),
        B0101000(ValueFactory.createValue(80), "0-10-1-0-0 - HRI presented (above), asterisk presented, show symbol, do NOT suppress trailing blanks"),
        B0101001(ValueFactory.createValue(82), "0-10-1-0-1 - HRI presented (above), asterisk presented, show symbol, suppress trailing blanks"),
        /**
         * Bit 7 only appears here with position bits 00, so bytes such as 160 or 192 have no
         * constant.
         */
        B1000000(ValueFactory.createValue(128), "1-00-0-0-0 - HRI NOT presented, asterisk NOT presented, show symbol, do NOT suppress trailing blanks"),
        B1000001(ValueFactory.createValue(130), "1-00-0-0-1 - HRI NOT presented, asterisk NOT presented, show symbol, suppress trailing blanks"),
        B1001000(ValueFactory.createValue(144), "1-00-1-0-0 - HRI NOT presented, asterisk presented, show symbol, do NOT suppress trailing blanks"),
        B1001001(ValueFactory.createValue(146), "1-00-1-0-1 - HRI NOT presented, asterisk presented, show symbol, suppress trailing blanks");


        private final L2RichValue<?> value;

        private final String description;


        SymbFlgsValues(L2RichValue<?> value, String description) {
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
         * Returns the whole description, bit pattern included, so a matched value prints the same
         * text as getDescription.
         */
        public String printValue() {
            return description;
        }
    }

    @Override
    public RichField instantiate(L2ParentElement parentElement) {
        return new RichField(parentElement, this);
    }

    public SymbFlgsTpl() {
        super("SymbFlgs", "Bar code flags", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
    }

    /**
     * Returns a new array of all twenty constants on each call, as Enum.values() does.
     */
    public L2RichValueEntity[] getValueSet() {
        return SymbFlgsValues.values();
    }


    /**
     * Builds the text for a value without a constant: the hex form of value.asLong() between x'
     * and ', then ' - (unknown)'. An L2Exception from asLong is passed on.
     */
    public String printUnknownEntity(L2RichValue<?> value) throws L2Exception {
        return ValueHelper.longToHexString(value.asLong(),1,null, "x'","'") + " - (unknown)";
    }
}
