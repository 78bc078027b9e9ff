/*
 * Declares "TSvCtrl", a one-byte unsigned binary field that sets the toner saver. Its three known
 * codes are listed in a nested enum, which getValueSet exposes as the allowed values. Any other
 * byte is rendered by printUnknownEntity with an "(unknown)" label. Each field is a plain
 * RichField tied to this template.
 */
package de.obvitix.lookup2.parsers.afp.triplets.fields;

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

public class TSvCtrlTpl extends RichFieldTpl {
    
    /**
     * Code 0x00 deactivates the toner saver, 0x01 activates it and 0xFF selects the device
     * default. Bytes 0x02 through 0xFE have no constant, so they fall to printUnknownEntity.
     */
    public enum TonerSaverValues implements L2RichValueEntity {    
    
        X00(ValueFactory.createValue(0x00), "Deactivate toner saver"),
        X01(ValueFactory.createValue(0x01), "Activate toner saver"),
        XFF(ValueFactory.createValue(0xFF), "Device default setting");

        private final L2RichValue<?> value;
        private final String description;

        private TonerSaverValues(final L2RichValue<?> value, final String description) {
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
         * Writes the code in hex between x' and ', then " - " and the description. For example,
         * X01 gives the hex of 1 followed by "Activate toner saver".
         */
        public String printValue() {
            return ValueHelper.longToHexString(this.value.asLong(), 1, null, "x'", "'") + " - " + this.description;
        }
        
    }
    
    public static final TSvCtrlTpl INSTANCE = new TSvCtrlTpl();

    public TSvCtrlTpl() {
        // One unsigned byte, matching the 0x00 to 0xFF range of the codes in the enum.
        super("TSvCtrl", "Toner saver function", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
    }

    @Override
    public RichField instantiate(final L2ParentElement parentElement) {
        return new RichField(parentElement, this);
    }

    /**
     * values() returns a new array on each call, so changing the result leaves the enum untouched.
     */
    public L2RichValueEntity[] getValueSet() {
        return TonerSaverValues.values();
    }
    
    /**
     * asLong can throw L2Exception. It is not caught here, so it reaches the caller.
     */
    public String printUnknownEntity(final L2RichValue<?> value) throws L2Exception {
        return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
    }

}
