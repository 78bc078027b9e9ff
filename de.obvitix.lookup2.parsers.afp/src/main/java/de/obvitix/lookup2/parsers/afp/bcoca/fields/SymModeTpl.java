/*
 * Describes the one-byte UBIN symbol mode field with a table of modes 2 to 6; unlike the flag
 * templates it instantiates a Conversion field and prints known values with a hex prefix before
 * the description.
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

public class SymModeTpl extends RichFieldTpl {

    /**
     * Each constant X0n holds value n and the description "Mode n", so bytes 0, 1 and 7 to 0xFF
     * equal no constant.
     */
    public enum ConversionValues implements L2RichValueEntity
    {
        X02(ValueFactory.createValue(0x02), "Mode 2"),
        X03(ValueFactory.createValue(0x03), "Mode 3"),
        X04(ValueFactory.createValue(0x04), "Mode 4"),
        X05(ValueFactory.createValue(0x05), "Mode 5"),
        X06(ValueFactory.createValue(0x06), "Mode 6");

        private final L2RichValue<?> value;
        private final String description;

        ConversionValues(final L2RichValue<?> value, final String description){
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
         * Puts the hex text from ValueHelper.longToHexString, wrapped by x' and ', in front of the
         * description; for X04 that is the hex form of 4 followed by " - Mode 4".
         */
        public String printValue() {
            return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - " + description;
        }
    }

    public static final SymModeTpl INSTANCE = new SymModeTpl();

    public SymModeTpl() {
       super("SymMode", "Symbol mode", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
    }

    /**
     * Conversion must be a RichField subtype to fit the return type; it is built from the parent
     * and this template.
     */
    @Override
    public RichField instantiate(L2ParentElement parent) {
        return new Conversion(parent, this);
    }

    public L2RichValueEntity[] getValueSet() {
        return ConversionValues.values();
    }

    /**
     * Same unknown-value text as the flag templates, for example for byte 0x07.
     */
    public String printUnknownEntity(final L2RichValue<?> value) throws L2Exception {
        return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
    }
}
