/*
 * Declares "FinOpCorner", a one-byte unsigned binary field that names a reference corner or edge.
 * Its nested enum lists the known codes, which getValueSet offers as the allowed values, and
 * printUnknownEntity labels any other byte "(unknown)". Each field is a plain RichField tied to
 * this template.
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

public class UP3iFinOpCornerTpl extends RichFieldTpl {
    
    /**
     * Codes 0x00 to 0x03 and 0x10 to 0x13 list the same four corners in the same order. The 0x1n
     * group adds "UP3i coordinate system", so 0x12 is the top-left corner in that system. 0xFF
     * picks the device default.
     */
    public enum CornerValues implements L2RichValueEntity {    
    
        /**
         * These values are built from long literals, where the sibling enums in this package pass
         * int literals.
         */
        X00(ValueFactory.createValue(0x00L), "Bottom-right corner / bottom edge"),
        X01(ValueFactory.createValue(0x01L), "Top-right corner / right edge"),
        X02(ValueFactory.createValue(0x02L), "Top-left corner / top edge"),
        X03(ValueFactory.createValue(0x03L), "Bottom-left corner / left edge"), 
        X10(ValueFactory.createValue(0x10L), "Bottom-right corner / bottom edge (UP3i coordinate system)"),
        X11(ValueFactory.createValue(0x11L), "Top-right corner / right edge (UP3i coordinate system)"),
        X12(ValueFactory.createValue(0x12L), "Top-left corner / top edge (UP3i coordinate system)"),
        X13(ValueFactory.createValue(0x13L), "Bottom-left corner / left edge (UP3i coordinate system)"), 
        XFF(ValueFactory.createValue(0xFFL), "Device default reference corner / edge");

        private final L2RichValue<?> value;
        private final String description;

        private CornerValues(final L2RichValue<?> value, final String description) {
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
         * Writes the code in hex between x' and ', then " - " and the description, for example the
         * hex of 0x13 followed by the bottom-left text.
         */
        public String printValue() {
            return ValueHelper.longToHexString(this.value.asLong(), 1, null, "x'", "'") + " - " + this.description;
        }
        
    }
    
    public static final UP3iFinOpCornerTpl INSTANCE = new UP3iFinOpCornerTpl();

    public UP3iFinOpCornerTpl() {
        // One unsigned byte. Every code from 0x04 to 0x0F, from 0x14 to 0xFE, has no constant.
        super("FinOpCorner", "Reference corner / edge", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
    }

    @Override
    public RichField instantiate(final L2ParentElement parentElement) {
        return new RichField(parentElement, this);
    }

    /**
     * Returns a new array of the nine constants on each call.
     */
    public L2RichValueEntity[] getValueSet() {
        return CornerValues.values();
    }
    
    /**
     * asLong may throw L2Exception, which is passed on rather than handled here.
     */
    public String printUnknownEntity(final L2RichValue<?> value) throws L2Exception {
        return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
    }

}
