/*
 * Describes a two-byte unsigned mask whose four flag bits, bits 12 through 15, select which line
 * attributes are set, with one enum entry for each of the 16 combinations. A read value with any
 * of bits 0 to 11 set matches no entry, and printUnknownEntity gives its text. instantiate yields
 * an SCDMask, which stores the value in the parse context under SCDMask.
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

public class SCDLineAttributesMaskTpl extends RichFieldTpl {

    /**
     * Each value is the four-bit pattern times 4096, which shifts it left by 12. Read from left to
     * right, the bits mean Line type, Line width, Line end and Line join. For example, B0110 is 6
     * * 4096 = 24576 = 0x6000, meaning Line width and Line end.
     */
    public enum FlagValues implements L2RichValueEntity {
        B0000(ValueFactory.createValue(0), "0000 - All Default"),
        B0001(ValueFactory.createValue(1 * 4096), "0001 - Set Line join"),
        B0010(ValueFactory.createValue(2 * 4096), "0010 - Set Line end"),
        B0011(ValueFactory.createValue(3 * 4096), "0011 - Set Line end & Line join"),
        B0100(ValueFactory.createValue(4 * 4096), "0100 - Set Line width"),
        B0101(ValueFactory.createValue(5 * 4096), "0101 - Set Line width & Line join"),
        B0110(ValueFactory.createValue(6 * 4096), "0110 - Set Line width & Line end"),
        B0111(ValueFactory.createValue(7 * 4096), "0111 - Set Line width & Line end & Line join"),
        B1000(ValueFactory.createValue(8 * 4096), "1000 - Set Line type"),
        B1001(ValueFactory.createValue(9 * 4096), "1001 - Set Line type & Line join"),
        B1010(ValueFactory.createValue(10 * 4096), "1010 - Set Line type & Line end"),
        B1011(ValueFactory.createValue(11 * 4096), "1011 - Set Line type & Line end & Line join"),
        B1100(ValueFactory.createValue(12 * 4096), "1100 - Set Line type & Line width"),
        B1101(ValueFactory.createValue(13 * 4096), "1101 - Set Line type & Line width & Line join"),
        B1110(ValueFactory.createValue(14 * 4096), "1110 - Set Line type & Line width & Line end"),
        /**
         * All four flags: 15 * 4096 = 61440 = 0xF000, the largest value in the table.
         */
        B1111(ValueFactory.createValue(15 * 4096), "1111 - Set Line type & Line width & Line end & Line join");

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
         * The description already begins with the bit pattern, so it is printed alone.
         */
        public String printValue() {
            return description;
        }
    }

    public static final SCDLineAttributesMaskTpl INSTANCE = new SCDLineAttributesMaskTpl();

    public SCDLineAttributesMaskTpl() {
        super("Mask", null, FixedLengthTpl.LENGTH_2, BinaryInteger.UBIN);
    }

    @Override
    public RichField instantiate(L2ParentElement parentElement) {
        // Uses SCDMask so that the read value is also placed in the context under SCDMask.
        return new SCDMask(parentElement, this);
    }

    public L2RichValueEntity[] getValueSet() {
        return FlagValues.values();
    }

    public String printUnknownEntity(L2RichValue<?> value) throws L2Exception {
        // Fallback for unlisted values such as 0x0100: the value as hex between x' and ', followed
        // by - (unknown).
        return ValueHelper.longToHexString(value.asLong(), 2, null, "x'", "'") + " - (unknown)";
    }

}
