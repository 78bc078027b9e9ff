/*
 * Describes the one-byte precision field and maps its value to three known meanings. The lookup
 * masks the byte down to its low four bits before matching. Known entries print their hex value
 * before the description; other values are labelled through printUnknownEntity.
 */
package de.obvitix.lookup2.parsers.afp.ptoca.fields;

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
 * Implements the color precision parameter.
 */
public class PRECSIONTpl extends RichFieldTpl {

    public static enum PrecisionValues implements L2RichValueEntity {
        X00(ValueFactory.createValue( 0L), "OCA color must be supported (-> throw exception)"),
        X01(ValueFactory.createValue( 1L), "OCA color need not to be supported (-> replace by device default color)"),
        XFF(ValueFactory.createValue( 255L), "Default color");

        private final L2RichValue<?> value;
        private final String description;

        PrecisionValues(L2RichValue<?> value, String description) {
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

        public String printValue() {
            // Uses the entry's own value rather than the byte that was read, so the hex shown is
            // the entry's.
            return ValueHelper.longToHexString(value.asLong(), 1, null, "x\'", "\'") + " - " + description;
        }
    }

    public static final PRECSIONTpl INSTANCE = new PRECSIONTpl();

    public PRECSIONTpl() {
        super("PRECSION", "Precision", FixedLengthTpl.LENGTH_1 , BinaryInteger.UBIN);
    }

    @Override
    public RichField instantiate(L2ParentElement parentElement) {
        return new RichField(parentElement, this);
    }

    public L2RichValueEntity[] getValueSet() {
        // Returns a fresh copy of the enum constants on each call.
        return PrecisionValues.values();
    }

    @Override
    public L2RichValueEntity matchingEntity(L2RichValue<?> valueToTest) {
        // Only the low four bits are kept for the lookup: 0x11 becomes 0x01 and matches X01, and
        // 0x30 becomes 0x00 and matches X00. The cast requires the value to be a LongValue; any
        // other type throws ClassCastException.
        return super.matchingEntity(((LongValue)valueToTest).binaryAnd(0b00001111));
    }

    public String printUnknownEntity(L2RichValue<?> value) throws L2Exception {
        return ValueHelper.longToHexString(value.asLong(), 1, null, "x\'", "\'") + " - (unknown)";
    }
}
