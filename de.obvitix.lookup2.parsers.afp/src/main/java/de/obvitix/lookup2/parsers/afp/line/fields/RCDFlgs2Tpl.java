/*
 * Describes the second one-byte unsigned flag field, bits 8-15, with a four-entry table that names
 * just two bits: 0x10 for conditional processing and 0x04 for relative versus absolute position.
 * It is wired like the first flag template, with a shared INSTANCE, a new RichField per parent
 * element and a hex fallback for values outside the table.
 */
package de.obvitix.lookup2.parsers.afp.line.fields;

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

public class RCDFlgs2Tpl extends RichFieldTpl {
    /**
     * Only combinations where every bit other than 0x10 and 0x04 is clear have entries. For
     * example, 0x14 = 0x10 + 0x04 reads Conditional processing, Relative position, while 0x15 has
     * no entry. Constant names mark those two bits in place and use x for the rest.
     */
    public static enum Values implements L2RichValueEntity {
        Bxxx0x0xx(ValueFactory.createValue( 0x00), "x'xx00xx' - NO conditional processing, Absolute position"),
        Bxxx0x1xx(ValueFactory.createValue( 0x04), "x'xx04xx' - NO conditional processing, Relative position"),
        Bxxx1x0xx(ValueFactory.createValue( 0x10), "x'xx10xx' - Conditional processing, Absolute position"),
        Bxxx1x1xx(ValueFactory.createValue( 0x14), "x'xx14xx' - Conditional processing, Relative position");

        private final L2RichValue<?> value;
        private final String description;

        Values( L2RichValue<?> value, String description ) {
            this.value = value;
            this.description = description;
        }

        @Override public L2RichValue<?> getValue() {
            return this.value;
        }

        @Override public String getDescription() {
            return this.description;
        }

        public String printValue() {
            return this.description;
        }
    }

    public static final RCDFlgs2Tpl INSTANCE = new RCDFlgs2Tpl();

    public RCDFlgs2Tpl() {
        super( "RCDFlgs2", "Control Flags (Bits 8-15)", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN );
    }

    @Override public RichField instantiate( L2ParentElement parentElement) {
        return new RichField(parentElement, this);
    }

    public L2RichValueEntity[] getValueSet() {
        return Values.values();
    }

    public String printUnknownEntity( L2RichValue<?> value ) throws L2Exception {
        // Same fallback format as the first flag byte: a hex literal followed by " - (unknown)".
        return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
    }
}
