/*
 * Defines a one-byte unsigned binary field labelled "THunYear" whose known codes stand for a
 * century. Each code and its text live in the nested enum, which getValueSet offers as the field's
 * allowed values. printUnknownEntity renders any byte that has no matching constant. Each field is
 * a plain RichField bound to this template.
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

public class THunYearTpl extends RichFieldTpl {
    
    /**
     * Each constant pairs a raw byte value with its text. Code 0x40 stands for 19xx, and 0xF0
     * through 0xF9 run in order from 20xx to 29xx, so 0xF3 is 23xx. Bytes between 0x41 and 0xEF,
     * and 0xFA to 0xFF, have no constant.
     */
    public enum HunYearValues implements L2RichValueEntity {    
    
        X40(ValueFactory.createValue(0x40), "19xx"),
        XF0(ValueFactory.createValue(0xF0), "20xx"),
        XF1(ValueFactory.createValue(0xF1), "21xx"),
        XF2(ValueFactory.createValue(0xF2), "22xx"),
        XF3(ValueFactory.createValue(0xF3), "23xx"),
        XF4(ValueFactory.createValue(0xF4), "24xx"),
        XF5(ValueFactory.createValue(0xF5), "25xx"),
        XF6(ValueFactory.createValue(0xF6), "26xx"),
        XF7(ValueFactory.createValue(0xF7), "27xx"),
        XF8(ValueFactory.createValue(0xF8), "28xx"),
        XF9(ValueFactory.createValue(0xF9), "29xx");

        private final L2RichValue<?> value;
        private final String description;

        private HunYearValues(final L2RichValue<?> value, final String description) {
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
         * Writes the value in hex between x' and ', then " - " and the description, so X40 prints
         * its code followed by "19xx".
         */
        public String printValue() {
            return ValueHelper.longToHexString(this.value.asLong(), 1, null, "x'", "'") + " - " + this.description;
        }
        
    }
    
    /**
     * Shared instance. The constructor is public, so further instances can still be made.
     */
    public static final THunYearTpl INSTANCE = new THunYearTpl();

    public THunYearTpl() {
        // One byte read as unsigned binary, so the field holds 0 to 255.
        super("THunYear", "Hundreds of the year", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
    }

    @Override
    public RichField instantiate(final L2ParentElement parentElement) {
        return new RichField(parentElement, this);
    }

    /**
     * values() builds a new array on each call, so a caller can change the returned array without
     * affecting the enum.
     */
    public L2RichValueEntity[] getValueSet() {
        return HunYearValues.values();
    }
    
    /**
     * Uses the same format as the enum's printValue but puts "(unknown)" where the description
     * would go. asLong may throw L2Exception, which is passed on to the caller.
     */
    public String printUnknownEntity(final L2RichValue<?> value) throws L2Exception {
        return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
    }

}
