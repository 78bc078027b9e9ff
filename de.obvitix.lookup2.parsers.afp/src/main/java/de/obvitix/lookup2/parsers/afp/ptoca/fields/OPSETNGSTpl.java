/*
 * Describes the one-byte overprint settings field and supplies the table of known byte values used
 * to label it. Each listed entry sets three flags in the high nibble, and the extra entry 0xFF
 * stands for the default. Values with no entry are labelled through printUnknownEntity.
 */
package de.obvitix.lookup2.parsers.afp.ptoca.fields;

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
 * Implements the overprint settings parameter.
 */
public class OPSETNGSTpl extends RichFieldTpl {

    /**
     * The four-digit prefix of each description is the high nibble of the byte: bit 7 is
     * Overprint, bit 5 OverprintMode and bit 4 the named-colorant flag. Bit 6 and the low nibble
     * are zero in every entry, so 0xB0 reads as 1011.
     */
    public static enum Values implements L2RichValueEntity {
        B0o00(ValueFactory.createValue( 0b00000000), "0000 - Overprint OFF, OverprintMode OFF, ..NamedColorants OFF"),
        B0o01(ValueFactory.createValue( 0b00010000), "0001 - Overprint OFF, OverprintMode OFF, ..NamedColorants ON"),
        B0o10(ValueFactory.createValue( 0b00100000), "0010 - Overprint OFF, OverprintMode ON, ..NamedColorants OFF"),
        B0o11(ValueFactory.createValue( 0b00110000), "0011 - Overprint OFF, OverprintMode ON, ..NamedColorants ON"),
        B1o00(ValueFactory.createValue( 0b10000000), "1000 - Overprint ON, OverprintMode OFF, ..NamedColorants OFF"),
        B1o01(ValueFactory.createValue( 0b10010000), "1001 - Overprint ON, OverprintMode OFF, ..NamedColorants ON"),
        B1o10(ValueFactory.createValue( 0b10100000), "1010 - Overprint ON, OverprintMode ON, ..NamedColorants OFF"),
        B1o11(ValueFactory.createValue( 0b10110000), "1011 - Overprint ON, OverprintMode ON, ..NamedColorants ON"),
        DEF  (ValueFactory.createValue( 0xFF),         "Default (Overprint OFF)");

        private final L2RichValue<?> value;
        private final String description;

        Values(L2RichValue<?> value, String description) {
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
         * Returns only the description, which already begins with the bit pattern; the other
         * tables here put the hex value in front instead.
         */
        public String printValue() {
            return description;
        }
    }

    public static final OPSETNGSTpl INSTANCE = new OPSETNGSTpl();

    public OPSETNGSTpl() {
        super("OPSETNGS", "Overprint Settings", FixedLengthTpl.LENGTH_1 , BinaryInteger.UBIN);
    }

    @Override
    public RichField instantiate(L2ParentElement parentElement) {
        return new RichField(parentElement, this);
    }

    public L2RichValueEntity[] getValueSet() {
        // values() hands back a new array on each call, so callers cannot change the shared table
        // through it.
        return Values.values();
    }

    public String printUnknownEntity(L2RichValue<?> value) throws L2Exception {
        // Labels a value with no entry, such as 0x40: its hex text, with x' and ' passed as prefix
        // and suffix, followed by - (unknown).
        return ValueHelper.longToHexString(value.asLong(), 1, null, "x\'", "\'") + " - (unknown)";
    }
}
